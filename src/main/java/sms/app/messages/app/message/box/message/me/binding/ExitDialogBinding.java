/*
 * Gives typed access to the exit dialog's views: a container for a native ad, the exit control and
 * a second button row. inflate creates the tree from dialog_exit_dialog and optionally adds it to
 * a parent before bind runs; bind casts the root to FrameLayout and finds each child by id through
 * ViewFinder. The field names differ from the ids: exitButton comes from clExit and playGameButton
 * from gameBtnLay.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of dialog_exit_dialog.xml. */
public final class ExitDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout admobNativeTemplate;
    public final ConstraintLayout exitButton;
    public final LinearLayout playGameButton;

    public ExitDialogBinding(FrameLayout rootView, FrameLayout admobNativeTemplate, ConstraintLayout exitButton, LinearLayout playGameButton) {
        this.rootView = rootView;
        this.admobNativeTemplate = admobNativeTemplate;
        this.exitButton = exitButton;
        this.playGameButton = playGameButton;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ExitDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, is only used for layout params during inflation; a true attachToParent
     * needs a non-null parent or addView throws a NullPointerException.
     */
    public static ExitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each cast throws ClassCastException if the layout changes an element's type, for example
     * turning clExit into a LinearLayout.
     */
    public static ExitDialogBinding bind(View rootView) {
        return new ExitDialogBinding((FrameLayout) rootView,
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.admob_native_template),
                (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.clExit),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.gameBtnLay));
    }
}
