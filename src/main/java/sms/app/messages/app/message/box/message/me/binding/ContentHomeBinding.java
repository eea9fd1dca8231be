/*
 * Groups the home screen's main-content views into one object so other code can reach them by
 * field. Unlike the inflated bindings, it has no inflate or bind. The caller looks up each view
 * and passes it in. The constructor fills in only headerLayout itself, searching the root with
 * findViewById.
 */
package sms.app.messages.app.message.box.message.me.binding;

import com.google.android.material.appbar.AppBarLayout;
import sms.app.messages.app.message.box.message.me.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of the home screen's main content (R.id.main in activity_home). HomeAction builds it,
 * in the order of this constructor's parameters.
 */
public final class ContentHomeBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout adsLay;
    public final View bottom;
    public final AppCompatButton btnDefault;
    public final ExtendedFloatingActionButton compose;
    public final MessagesTextView emptys;
    public final FrameLayout frameBtnDefault;
    /**
     * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
     * references in the layout.
     */
    public final Group grpMessagesView;
    public final AppCompatImageView ivScrollUp;
    public final ConstraintLayout llEmpty;
    public final ConstraintLayout llNoPermission;
    public final LinearLayout llSyncProgress;
    public final RecyclerView rvMessages;
    public final RecyclerView rvMessagesCategory;
    public final ShimmerFrameLayout shimmerLayout;
    public final Toolbar toolbar;
    public final MessagesTextView toolbarSearch;
    public final MessagesTextView toolbarTitle;
    public final AppCompatTextView tvHavingTrouble;
    public final MessagesTextView tvPerDes;
    public final MessagesTextView tvSelectedCategory;
    public final MessagesTextView txtLove;
    // The header that scrolling to the top expands (HomeClickListener 0).
    public final AppBarLayout headerLayout;

    /**
     * Stores every argument as given, with no null or type checks. Neighbours often share a type:
     * llEmpty and llNoPermission, rvMessages and rvMessagesCategory, and the MessagesTextViews
     * toolbarSearch, toolbarTitle, tvPerDes, tvSelectedCategory and txtLove. A caller that swaps
     * them still compiles and binds the wrong views.
     */
    public ContentHomeBinding(ConstraintLayout rootView, FrameLayout adsLay, View bottom, AppCompatButton btnDefault,
            ExtendedFloatingActionButton compose, MessagesTextView emptys, FrameLayout frameBtnDefault,
            Group grpMessagesView, AppCompatImageView ivScrollUp, ConstraintLayout llEmpty,
            ConstraintLayout llNoPermission, LinearLayout llSyncProgress, RecyclerView rvMessages,
            RecyclerView rvMessagesCategory, ShimmerFrameLayout shimmerLayout, Toolbar toolbar,
            MessagesTextView toolbarSearch, MessagesTextView toolbarTitle, AppCompatTextView tvHavingTrouble,
            MessagesTextView tvPerDes, MessagesTextView tvSelectedCategory, MessagesTextView txtLove) {
        this.rootView = rootView;
        this.adsLay = adsLay;
        this.bottom = bottom;
        this.btnDefault = btnDefault;
        this.compose = compose;
        this.emptys = emptys;
        this.frameBtnDefault = frameBtnDefault;
        this.grpMessagesView = grpMessagesView;
        this.ivScrollUp = ivScrollUp;
        this.llEmpty = llEmpty;
        this.llNoPermission = llNoPermission;
        this.llSyncProgress = llSyncProgress;
        this.rvMessages = rvMessages;
        this.rvMessagesCategory = rvMessagesCategory;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
        this.toolbarSearch = toolbarSearch;
        this.toolbarTitle = toolbarTitle;
        this.tvHavingTrouble = tvHavingTrouble;
        this.tvPerDes = tvPerDes;
        this.tvSelectedCategory = tvSelectedCategory;
        this.txtLove = txtLove;
        // findViewById searches rootView's subtree and returns null when no view there has
        // R.id.headerLayout, so users of headerLayout must allow for null. No cast is written,
        // because the generic return type is inferred as AppBarLayout.
        this.headerLayout = rootView.findViewById(R.id.headerLayout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
