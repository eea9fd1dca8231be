/*
 * Binds the backup and restore screen, including a progress panel and the shared toolbar held as a
 * nested ToolbarBinding. inflate builds the tree from activity_backup and always ends in bind,
 * which finds sixteen children below the root and passes them positionally to the constructor. The
 * toolbar is bound by ToolbarBinding.bind on its own included view. All fields are final, so a
 * binding belongs to one inflated tree.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_backup.xml. */
public final class BackupBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout admobBanner;
    public final MessagesTextView backup;
    public final AppCompatImageView backupCancel;
    public final LinearLayout fab;
    public final MessagesTextView fabLabel;
    public final AppCompatImageView ivBackupRestore;
    public final LinearLayout llBackupDescView;
    /**
     * The RelativeLayout holding the progress views, a different view from progressBar, which is
     * the ProgressBar itself.
     */
    public final RelativeLayout progress;
    public final ProgressBar progressBar;
    public final AppCompatImageView progressCancel;
    public final AppCompatImageView progressIcon;
    public final MessagesTextView progressSummary;
    public final MessagesTextView progressTitle;
    public final MessagesTextView restore;
    /**
     * Not a View but a nested binding built from the included view with id toolbar, so the
     * toolbar's children are reached through its fields.
     */
    public final ToolbarBinding toolbar;
    public final MessagesTextView tvBackupDefault;

    /**
     * Seventeen parameters, ten of them MessagesTextView or AppCompatImageView, are matched by
     * position; bind passes them in this same order, and a swapped pair of the same type compiles
     * but wires the wrong view.
     */
    public BackupBinding(ConstraintLayout rootView, FrameLayout admobBanner, MessagesTextView backup, AppCompatImageView backupCancel, LinearLayout fab, MessagesTextView fabLabel, AppCompatImageView ivBackupRestore, LinearLayout llBackupDescView, RelativeLayout progress, ProgressBar progressBar, AppCompatImageView progressCancel, AppCompatImageView progressIcon, MessagesTextView progressSummary, MessagesTextView progressTitle, MessagesTextView restore, ToolbarBinding toolbar, MessagesTextView tvBackupDefault) {
        this.rootView = rootView;
        this.admobBanner = admobBanner;
        this.backup = backup;
        this.backupCancel = backupCancel;
        this.fab = fab;
        this.fabLabel = fabLabel;
        this.ivBackupRestore = ivBackupRestore;
        this.llBackupDescView = llBackupDescView;
        this.progress = progress;
        this.progressBar = progressBar;
        this.progressCancel = progressCancel;
        this.progressIcon = progressIcon;
        this.progressSummary = progressSummary;
        this.progressTitle = progressTitle;
        this.restore = restore;
        this.toolbar = toolbar;
        this.tvBackupDefault = tvBackupDefault;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BackupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the screen root, which bind casts to
        // ConstraintLayout; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_backup, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackupBinding bind(View rootView) {
        // Lookups run left to right in argument order; the toolbar's included view is handed to
        // ToolbarBinding.bind, which does its own child lookups before this constructor runs.
        return new BackupBinding((ConstraintLayout) rootView, (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.admob_banner), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.backup), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.backupCancel), (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.fab), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.fabLabel), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivBackupRestore), (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llBackupDescView), (RelativeLayout) ViewFinder.requireChildViewById(rootView, R.id.progress), (ProgressBar) ViewFinder.requireChildViewById(rootView, R.id.progressBar), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.progressCancel), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.progressIcon), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.progressSummary), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.progressTitle), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.restore), ToolbarBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.toolbar)), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvBackupDefault));
    }
}
