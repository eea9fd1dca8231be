/*
 * Reacts to a dialog being shown, choosing its work by kind. Kind 0 passes the target to
 * ActionDialog.onShown, and any other kind treats the target as an AutoDeleteDialog and gives its
 * buttons the app theme text color. The target is kept as a plain Object and cast only inside
 * onShow, so the caller must pair each kind with the matching dialog type or a ClassCastException
 * is thrown when the dialog appears.
 */
package sms.app.messages.app.message.box.message.me.clicks;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.widget.Button;

import sms.app.messages.app.message.box.message.me.R;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.autodelete.AutoDeleteDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;

    public DialogShowListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int defaultOption;
        // Only 0 is matched explicitly, so every other value, negative ones included, takes the
        // AutoDeleteDialog path.
        switch (this.kind) {
            case 0:
                ActionDialog.onShown((ActionDialog) this.target);
                return;

            default:

                AutoDeleteDialog this$0 = (AutoDeleteDialog) this.target;
                defaultOption = AutoDeleteDialog.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Tint the positive, negative and neutral buttons with the app theme color
                Button button = this$0.getButton(-1);
                button.setTextColor(ContextCompat.getColor(this$0.getContext(), R.color.color_app_theme));
                Button button2 = this$0.getButton(-2);
                button2.setTextColor(ContextCompat.getColor(this$0.getContext(), R.color.color_app_theme));
                Button button3 = this$0.getButton(-3);
                button3.setTextColor(ContextCompat.getColor(this$0.getContext(), R.color.color_app_theme));
                return;

        }
    }
}
