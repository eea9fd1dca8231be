/*
 * Function object for the search screen whose work depends on its mode. With mode 0 it inflates
 * the search layout and builds a SearchActivityBinding from its child views. With any other mode
 * it toggles the ad container in the activity's existing binding through updateAdsVisibility.
 * Inflation looks up each required view in turn and stops at the first one that is missing,
 * reporting that view's resource name. Both fields are set once in the constructor and read on
 * every call.
 */
package sms.app.messages.app.message.box.message.me.search;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.common.customviews.NonScrollRecyclerView;
import sms.app.messages.app.message.box.message.me.binding.SearchActivityBinding;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

// Mode 0 inflates the search binding; mode 1 hides the ad container, any other mode shows it.
public final class SearchBindingLambda extends Lambda implements Function0 {
    public final SearchActivity activity;
    public final int mode;

    public SearchBindingLambda(SearchActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Inflated with no parent and without attaching, so the returned root is the
                // layout's own top view; it is later cast to ConstraintLayout as the binding root.
                View contentView = this.activity.getLayoutInflater().inflate(R.layout.activity_search, null, false);
                // id always holds the view currently being looked up, so when a lookup returns
                // null the exception below names exactly that view.
                int id = R.id.adsLay;
                FrameLayout frameLayout1 = (FrameLayout) ViewFinder.findChildViewById(contentView, R.id.adsLay);
                if (frameLayout1 != null) {
                    id = R.id.appBarLayout;
                    // The app bar, coordinator layout, search_view container and both ViewStubs
                    // must be found for inflation to succeed, though none of them is passed to the
                    // binding.
                    AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(contentView, R.id.appBarLayout);
                    if (appBarLayout != null) {
                        id = R.id.colRecentView;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findChildViewById(contentView, R.id.colRecentView);
                        if (coordinatorLayout != null) {
                            id = R.id.empty;
                            MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChildViewById(contentView, R.id.empty);
                            if (messagesTextView != null) {
                                id = R.id.ivCancel;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(contentView, R.id.ivCancel);
                                if (appCompatImageView != null) {
                                    id = R.id.recentView;
                                    NonScrollRecyclerView nonScrollRecyclerView = (NonScrollRecyclerView) ViewFinder.findChildViewById(contentView, R.id.recentView);
                                    if (nonScrollRecyclerView != null) {
                                        id = R.id.recyclerView1;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(contentView, R.id.recyclerView1);
                                        if (recyclerView != null) {
                                            // The root is cast without a check, so a layout whose
                                            // top view is not a ConstraintLayout fails here with a
                                            // ClassCastException instead of the missing-view
                                            // message.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) contentView;
                                            id = R.id.search_view;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(contentView, R.id.search_view);
                                            if (linearLayout != null) {
                                                id = R.id.snackbar;
                                                ViewStub viewStub = (ViewStub) ViewFinder.findChildViewById(contentView, R.id.snackbar);
                                                if (viewStub != null) {
                                                    id = R.id.syncing;
                                                    ViewStub viewStub2 = (ViewStub) ViewFinder.findChildViewById(contentView, R.id.syncing);
                                                    if (viewStub2 != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(contentView, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            id = R.id.toolbarSearch;
                                                            MessagesEditText messagesEditText = (MessagesEditText) ViewFinder.findChildViewById(contentView, R.id.toolbarSearch);
                                                            if (messagesEditText != null) {
                                                                id = R.id.txt_recent;
                                                                MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findChildViewById(contentView, R.id.txt_recent);
                                                                if (messagesTextView2 != null) {
                                                                    // Reached only when all thirteen lookups succeed;
                                                                    // nine views, including the root, go into the
                                                                    // binding.
                                                                    return new SearchActivityBinding(constraintLayout, frameLayout1, messagesTextView, appCompatImageView, nonScrollRecyclerView, recyclerView, toolbar, messagesEditText, messagesTextView2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup falls through to here. For example, a layout without
                // recyclerView1 leaves id at R.id.recyclerView1, and the message ends with that
                // view's full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
            // Mode 1 and the default case make the same call; the mode check inside
            // updateAdsVisibility decides whether the container is hidden or shown, and Unit is
            // returned either way.
            case 1:
                updateAdsVisibility();
                return Unit.INSTANCE;
            default:
                updateAdsVisibility();
                return Unit.INSTANCE;
        }
    }

    /**
     * Reads the ad container from the activity's current binding. With mode 1 it sets the
     * container to GONE (8); with any other mode, including 0 if called directly, it sets it to
     * VISIBLE (0).
     */
    public final void updateAdsVisibility() {
        int i = this.mode;
        SearchActivity activity = this.activity;
        switch (i) {
            case 1: {
                int emptyLength = SearchActivity.EMPTY_LENGTH;
                View adsLay = activity.getBinding().adsLay;
                NullChecks.checkExpressionNotNull(adsLay, "binding.adsLay");
                // The visibility is written only when it differs, so repeated calls leave an
                // already hidden container untouched.
                if (adsLay.getVisibility() != 8) {
                    adsLay.setVisibility(8);
                    return;
                }
                return;
            }
            default: {
                int emptyLength = SearchActivity.EMPTY_LENGTH;
                View adsLay = activity.getBinding().adsLay;
                NullChecks.checkExpressionNotNull(adsLay, "binding.adsLay");
                // Example: mode 2 reaches this branch from invoke's default case, so a container
                // that is GONE is made VISIBLE, and one already visible is left as is.
                if (adsLay.getVisibility() != 0) {
                    adsLay.setVisibility(0);
                    return;
                }
                return;
            }
        }
    }
}
