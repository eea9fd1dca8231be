/*
 * A zero-argument callable tied to a ThemeModeActivity, whose behaviour is picked by actionId when
 * it is invoked. With id 0 it inflates the theme-mode layout, looks up every required child view
 * in a fixed order and builds a ThemeModeBinding from some of them. If a view is missing it
 * throws, naming the resource of that view. Every other id goes through updateAdsVisibility: ids 1
 * and 2 hide or show the adsLay container read from the activity's getBinding, and any other id
 * finishes the activity.
 */
package sms.app.messages.app.message.box.message.me.themeactions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.ThemeModeBinding;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.presenter.thememode.ThemeModeActivity;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class ThemeModeBindingFunction extends Lambda implements Function0 {
    // 0: inflate the binding, 1: hide ads, 2: show ads, otherwise finish the activity
    public final int actionId;
    public final ThemeModeActivity activity;
    public ThemeModeBindingFunction(ThemeModeActivity themeModeActivity, int i) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.actionId = i;
        this.activity = themeModeActivity;
    }

    /**
     * Re-reads actionId, so one instance always does the same thing. Id 0 would fall to the
     * default branch and finish the activity, but invoke never routes id 0 here.
     */
    public final void updateAdsVisibility() {
        int i = this.actionId;
        ThemeModeActivity themeModeActivity = this.activity;
        switch (i) {
            case 1: {
                int defaultMode = ThemeModeActivity.DEFAULT_THEME_MODE;
                View view = themeModeActivity.getBinding().adsLay;
                NullChecks.checkExpression(view, "binding.adsLay");
                // 8 is View.GONE; the view is only changed when it is not already gone, so
                // repeated calls do nothing.
                if (view.getVisibility() != 8) {
                    view.setVisibility(8);
                    break;
                }
                break;
            }
            case 2: {
                int defaultMode = ThemeModeActivity.DEFAULT_THEME_MODE;
                View view2 = themeModeActivity.getBinding().adsLay;
                NullChecks.checkExpression(view2, "binding.adsLay");
                // 0 is View.VISIBLE; as in the hide branch, the view is only changed when its
                // visibility differs.
                if (view2.getVisibility() != 0) {
                    view2.setVisibility(0);
                    break;
                }
                break;
            }
            default:
                // Reached for any id other than 1 or 2, which through invoke means ids outside 0
                // to 2.
                themeModeActivity.finish();
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 returns a new ThemeModeBinding; ids 1 and 2 and the default all return Unit after
        // calling updateAdsVisibility.
        switch (this.actionId) {
            case 0:
                // Inflated with no parent and not attached, so the caller decides where the root
                // view goes.
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.activity_theme_mode, null, false);
                // i always holds the id of the view being looked up, so if the chain stops, the
                // exception below names the exact missing view.
                int i = R.id.adsLay;
                // Each lookup is only reached when every earlier view was found, so the first
                // missing view in this order is the one reported.
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(inflate, R.id.adsLay);
                if (frameLayout != null) {
                    i = R.id.cl_main_theme_change;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(inflate, R.id.cl_main_theme_change);
                    if (constraintLayout != null) {
                        i = R.id.contentView;
                        ScrollView scrollView = (ScrollView) ViewFinder.findChildView(inflate, R.id.contentView);
                        if (scrollView != null) {
                            i = R.id.cvDayThemeMode;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildView(inflate, R.id.cvDayThemeMode);
                            if (constraintLayout2 != null) {
                                i = R.id.cvNightThemeMode;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildView(inflate, R.id.cvNightThemeMode);
                                if (constraintLayout3 != null) {
                                    i = R.id.cvSystemThemeMode;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildView(inflate, R.id.cvSystemThemeMode);
                                    if (constraintLayout4 != null) {
                                        i = R.id.ivDay;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.ivDay);
                                        if (appCompatImageView != null) {
                                            // ivDayBG, like contentView, cl_main_theme_change, the
                                            // other BG images and the mode labels, must exist in
                                            // the layout even though it is not passed to the
                                            // binding; removing one from the layout makes id 0
                                            // throw.
                                            i = R.id.ivDayBG;
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.ivDayBG);
                                            if (appCompatImageView2 != null) {
                                                i = R.id.ivNight;
                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.ivNight);
                                                if (appCompatImageView3 != null) {
                                                    i = R.id.ivNightBG;
                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.ivNightBG);
                                                    if (appCompatImageView4 != null) {
                                                        i = R.id.ivSystem;
                                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.ivSystem);
                                                        if (appCompatImageView5 != null) {
                                                            i = R.id.ivSystemBG;
                                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.ivSystemBG);
                                                            if (appCompatImageView6 != null) {
                                                                i = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewFinder.findChildView(inflate, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    i = R.id.toolbarTitle;
                                                                    MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.toolbarTitle);
                                                                    if (messagesTextView != null) {
                                                                        i = R.id.tvDayMode;
                                                                        MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.tvDayMode);
                                                                        if (messagesTextView2 != null) {
                                                                            i = R.id.tvNightMode;
                                                                            MessagesTextView messagesTextView3 = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.tvNightMode);
                                                                            if (messagesTextView3 != null) {
                                                                                i = R.id.tvSystemMode;
                                                                                MessagesTextView messagesTextView4 = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.tvSystemMode);
                                                                                if (messagesTextView4 != null) {
                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                    // layout's root element must be one. Only the ads
                                                                                    // frame, the three mode cards, the three icons, the
                                                                                    // toolbar and its title are kept.
                                                                                    return new ThemeModeBinding((ConstraintLayout) inflate, frameLayout, constraintLayout2, constraintLayout3, constraintLayout4, appCompatImageView, appCompatImageView3, appCompatImageView5, toolbar, messagesTextView);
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
                            }
                        }
                    }
                }
                // For example, if ivNight is absent, i still holds R.id.ivNight, and
                // getResourceName gives its full "package:id/ivNight" name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            // Ids 1, 2 and the default share one body, because updateAdsVisibility does its own
            // switch on actionId.
            case 1:
                updateAdsVisibility();
                return Unit.INSTANCE;
            case 2:
                updateAdsVisibility();
                return Unit.INSTANCE;
            default:
                updateAdsVisibility();
                return Unit.INSTANCE;
        }
    }
}
