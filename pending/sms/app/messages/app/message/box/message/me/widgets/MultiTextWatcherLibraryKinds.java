// Types 0 and 1 of MultiTextWatcher: copies of the text watchers that androidx.appcompat's SearchView and
// Material's TextInputLayout install on their own edit text (they call members the real libraries keep private);
// kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.widgets;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

public final class MultiTextWatcherLibraryKinds implements TextWatcher {
    public final int type;
    public final Object target;

    public MultiTextWatcherLibraryKinds(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        switch (type) {
            case 0:{
                ((SearchView) target).OooOOO0(s);
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only type 1 acts here, after the Editable holds the final text.
        if (type == 1) {
            TextInputLayout textInputLayout = (TextInputLayout) target;
            boolean newState = !TextInputLayout.HISPj7KHQ7(textInputLayout);
            textInputLayout.OooOo00(newState, false);
            if (textInputLayout.OooOOoo) {
                textInputLayout.OooOOO0(s);
            }
            if (TextInputLayout.Wja3o2vx62(textInputLayout)) {
                textInputLayout.OooOo0(s);
            }
        }
    }
}
