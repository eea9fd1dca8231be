/*
 * Binds the dialog that lists backup files: the files list, two texts about old messages, and a
 * permission prompt text. inflate builds the tree from backup_list_dialog and passes the root to
 * bind, which finds the four children below it.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of backup_list_dialog.xml. */
public final class BackupListDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MessagesTextView allowPermission;
    public final RecyclerView files;
    public final MessagesTextView oldMessageDes;
    public final MessagesTextView oldMessageText;

    /**
     * Three of the four children are MessagesTextView, so the order of allowPermission,
     * oldMessageDes and oldMessageText here and in bind must stay in step or texts end up on the
     * wrong fields.
     */
    public BackupListDialogBinding(LinearLayout rootView, MessagesTextView allowPermission, RecyclerView files, MessagesTextView oldMessageDes, MessagesTextView oldMessageText) {
        this.rootView = rootView;
        this.allowPermission = allowPermission;
        this.files = files;
        this.oldMessageDes = oldMessageDes;
        this.oldMessageText = oldMessageText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BackupListDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BackupListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only; the returned view is the dialog root,
        // attached just when attachToParent asks.
        View root = inflater.inflate(R.layout.backup_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackupListDialogBinding bind(View rootView) {
        // The root must be a LinearLayout; a different root type fails this cast with
        // ClassCastException.
        return new BackupListDialogBinding((LinearLayout) rootView,
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.allowPermission),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.files),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.oldMessageDes),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.oldMessageText));
    }
}
