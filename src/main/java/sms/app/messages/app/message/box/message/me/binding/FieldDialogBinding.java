/*
 * Wraps the one-field dialog layout: inflate builds field_dialog and bind pulls out the root as a
 * LinearLayoutCompat plus the edit field with id field. Callers either inflate new views or bind
 * an existing view, then reach the input through the field member.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of field_dialog.xml. */
public final class FieldDialogBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final MessagesEditText field;

    public FieldDialogBinding(LinearLayoutCompat rootView, MessagesEditText field) {
        this.rootView = rootView;
        this.field = field;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static FieldDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after inflating with false, so when attachToParent is true the
     * binding's root is the same view just added to parent, and parent must be non-null.
     */
    public static FieldDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.field_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FieldDialogBinding bind(View rootView) {
        return new FieldDialogBinding((LinearLayoutCompat) rootView, (MessagesEditText) ViewFinder.requireChildViewById(rootView, R.id.field));
    }
}
