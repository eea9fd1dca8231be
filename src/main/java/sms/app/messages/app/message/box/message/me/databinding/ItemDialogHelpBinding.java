/*
 * Binds a help dialog item: a LinearLayoutCompat root, a text view and a companion view. inflate
 * builds it and passes the root to bind.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.selrabex.common.utilities.feedback.custom.CustomTextView;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of item_dialog_help.xml. */
public final class ItemDialogHelpBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final CustomTextView helpText;
    /**
     * Stored as the plain View the lookup returns, with no cast, so any view type under this id is
     * accepted.
     */
    public final View helpView;

    public ItemDialogHelpBinding(LinearLayoutCompat rootView, CustomTextView helpText, View helpView) {
        this.rootView = rootView;
        this.helpText = helpText;
        this.helpView = helpView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ItemDialogHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach; attachToParent true adds the root afterwards and needs a
     * non-null parent.
     */
    public static ItemDialogHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dialog_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the root and helpText are cast. Either cast throws ClassCastException if the XML type
     * differs.
     */
    public static ItemDialogHelpBinding bind(View rootView) {
        return new ItemDialogHelpBinding((LinearLayoutCompat) rootView, (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.helpText), ViewFinder.requireChildViewById(rootView, R.id.helpView));
    }
}
