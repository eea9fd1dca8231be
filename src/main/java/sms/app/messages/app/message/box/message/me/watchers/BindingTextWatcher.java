package sms.app.messages.app.message.box.message.me.watchers;

import android.text.Editable;
import android.text.TextWatcher;
import sms.app.messages.app.message.box.message.me.binding.ActivityMessagesBinding;

/**
 * Watches the quick-reply message field. Mode 4 keeps the send button in step with the text:
 * enabled and fully opaque with at least one character, disabled at half opacity (128) when empty.
 */
public final class BindingTextWatcher implements TextWatcher {
    private final ActivityMessagesBinding binding;
    private final int mode;

    public BindingTextWatcher(ActivityMessagesBinding binding, int mode) {
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mode == 4) {
            boolean hasText = s != null && s.length() > 0;
            binding.send.setEnabled(hasText);
            binding.send.setImageAlpha(hasText ? 255 : 128);
        }
    }
}
