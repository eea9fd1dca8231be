/*
 * Supplies the swipe settings screen with its view binding and controls its ad container, as a
 * no-argument function whose work is picked by kind. For kind 0, invoke inflates the layout, looks
 * up every required child in a fixed order and packs the found views plus a bound toolbar into a
 * SwipeSettingsBinding. Every other kind goes through updateAdsVisibility, which switches on kind
 * a second time and reads the ad container through the activity's getBinding(). The only state is
 * the activity reference and kind, both set once in the constructor.
 */
package sms.app.messages.app.message.box.message.me.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.binding.SwipeSettingsBinding;
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

// kind 0 inflates the binding, 1 hides the ad container, 2 shows it, any other finishes the activity
public final class SwipeSettingsViewBinder extends Lambda<Object> implements Function0<Object> {
    /**
     * Activity whose inflater, binding and finish() the branches use; held for the object's whole
     * life.
     */
    public final SwipeSettingsActivity activity;
    /**
     * Selects the branch in both invoke and updateAdsVisibility and never changes after
     * construction.
     */
    public final int kind;

    public SwipeSettingsViewBinder(SwipeSettingsActivity swipeSettingsActivity, int i) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.kind = i;
        this.activity = swipeSettingsActivity;
    }

    /**
     * Reached from invoke for every kind except 0. Kind 1 hides the ad container, kind 2 shows it,
     * and any other value, including 0 if this is called directly, finishes the activity. Example:
     * kind 3 takes invoke's default branch, lands in the default branch here, and calls finish().
     */
    public final void updateAdsVisibility() {
        int i = this.kind;
        SwipeSettingsActivity swipeSettingsActivity = this.activity;
        switch (i) {
            default:
                swipeSettingsActivity.finish();
                return;
            case 1: {
                int defaultAction = SwipeSettingsActivity.DEFAULT_ACTION;
                // The container is fetched from the activity binding on each call, so the binding
                // must be available by the time kind 1 or 2 runs.
                View frameLayout = swipeSettingsActivity.getBinding().adsLay;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adsLay");
                // 8 is View.GONE; the check skips setVisibility when the container is already
                // gone, so repeated calls change nothing.
                if (frameLayout.getVisibility() != 8) {
                    frameLayout.setVisibility(8);
                    return;
                }
                return;
            }
            case 2: {
                int defaultAction = SwipeSettingsActivity.DEFAULT_ACTION;
                View frameLayout2 = swipeSettingsActivity.getBinding().adsLay;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.adsLay");
                // 0 is View.VISIBLE; as in the hide case, the write happens only when the current
                // state differs.
                if (frameLayout2.getVisibility() != 0) {
                    frameLayout2.setVisibility(0);
                    return;
                }
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Returns the new SwipeSettingsBinding for kind 0 and Unit.INSTANCE for every other kind,
        // so callers must cast according to kind.
        int i = this.kind;
        SwipeSettingsActivity swipeSettingsActivity = this.activity;
        switch (i) {
            case 0:
                // Inflating with a null parent and attachToRoot false yields a detached tree; its
                // root is later cast to ConstraintLayout, so the layout's root element must be one
                // or a ClassCastException follows.
                View inflate = swipeSettingsActivity.getLayoutInflater().inflate(R.layout.activity_swipe_settings, (ViewGroup) null, false);
                // id always holds the id currently being looked up, so when a lookup returns null
                // the exception below can name exactly that view. Example: if leftAvatar is
                // absent, id is R.id.leftAvatar when control falls out of the nested checks.
                int id = R.id.adsLay;
                // A null return means the id is absent from the inflated tree; the nested checks
                // stop at the first such id.
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.adsLay);
                if (frameLayout != null) {
                    id = R.id.cl_swipe_main;
                    // cl_swipe_main, contentView, leftAvatar, leftTitle, rightAvatar and
                    // rightTitle must exist for inflation to succeed, even though the binding
                    // constructor below receives none of them.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.cl_swipe_main);
                    if (constraintLayout != null) {
                        id = R.id.contentView;
                        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(inflate, R.id.contentView);
                        if (scrollView != null) {
                            id = R.id.left;
                            // The left and right containers become the binding's third and tenth
                            // constructor arguments.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.left);
                            if (constraintLayout2 != null) {
                                id = R.id.leftAvatar;
                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.leftAvatar);
                                if (imageView != null) {
                                    id = R.id.leftBackground;
                                    // Plain View lookups impose no cast, so these ids may be any
                                    // view type; the typed lookups throw ClassCastException if the
                                    // layout uses a different class.
                                    View leftBackground = ViewFinder.findChildViewById(inflate, R.id.leftBackground);
                                    if (leftBackground != null) {
                                        id = R.id.leftChange;
                                        MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.leftChange);
                                        if (messagesTextView != null) {
                                            id = R.id.leftIcon;
                                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.leftIcon);
                                            if (imageView2 != null) {
                                                id = R.id.leftLabel;
                                                MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.leftLabel);
                                                if (messagesTextView2 != null) {
                                                    id = R.id.leftSummaryRect;
                                                    View leftSummaryRect = ViewFinder.findChildViewById(inflate, R.id.leftSummaryRect);
                                                    if (leftSummaryRect != null) {
                                                        id = R.id.leftTitle;
                                                        MessagesTextView messagesTextView3 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.leftTitle);
                                                        if (messagesTextView3 != null) {
                                                            id = R.id.leftTitleRect;
                                                            View leftTitleRect = ViewFinder.findChildViewById(inflate, R.id.leftTitleRect);
                                                            if (leftTitleRect != null) {
                                                                id = R.id.right;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.right);
                                                                if (constraintLayout3 != null) {
                                                                    id = R.id.rightAvatar;
                                                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.rightAvatar);
                                                                    if (imageView3 != null) {
                                                                        id = R.id.rightBackground;
                                                                        View rightBackground = ViewFinder.findChildViewById(inflate, R.id.rightBackground);
                                                                        if (rightBackground != null) {
                                                                            id = R.id.rightChange;
                                                                            MessagesTextView messagesTextView4 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.rightChange);
                                                                            if (messagesTextView4 != null) {
                                                                                id = R.id.rightIcon;
                                                                                ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.rightIcon);
                                                                                if (imageView4 != null) {
                                                                                    id = R.id.rightLabel;
                                                                                    MessagesTextView messagesTextView5 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.rightLabel);
                                                                                    if (messagesTextView5 != null) {
                                                                                        id = R.id.rightSummaryRect;
                                                                                        View rightSummaryRect = ViewFinder.findChildViewById(inflate, R.id.rightSummaryRect);
                                                                                        if (rightSummaryRect != null) {
                                                                                            id = R.id.rightTitle;
                                                                                            MessagesTextView messagesTextView6 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.rightTitle);
                                                                                            if (messagesTextView6 != null) {
                                                                                                id = R.id.rightTitleRect;
                                                                                                View rightTitleRect = ViewFinder.findChildViewById(inflate, R.id.rightTitleRect);
                                                                                                if (rightTitleRect != null) {
                                                                                                    id = R.id.swipe_action_divider;
                                                                                                    View divider = ViewFinder.findChildViewById(inflate, R.id.swipe_action_divider);
                                                                                                    if (divider != null) {
                                                                                                        id = R.id.swipe_toolbar;
                                                                                                        View toolbar = ViewFinder.findChildViewById(inflate, R.id.swipe_toolbar);
                                                                                                        if (toolbar != null) {
                                                                                                            // Reached only when every lookup has succeeded.
                                                                                                            // Argument order must match the SwipeSettingsBinding
                                                                                                            // constructor; the second argument is the ad
                                                                                                            // container that updateAdsVisibility later reads as
                                                                                                            // adsLay, and the toolbar view is passed through
                                                                                                            // ToolbarBinding.bind rather than stored raw.
                                                                                                            return new SwipeSettingsBinding((ConstraintLayout) inflate, frameLayout, constraintLayout2, leftBackground, messagesTextView, imageView2, messagesTextView2, leftSummaryRect, leftTitleRect, constraintLayout3, rightBackground, messagesTextView4, imageView4, messagesTextView5, rightSummaryRect, rightTitleRect, divider, ToolbarBinding.bind(toolbar));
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
                                    }
                                }
                            }
                        }
                    }
                }
                // Any null lookup falls through every nested if to here; getResourceName turns the
                // saved id into its package:type/name form, so the message points at the missing
                // layout entry.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            // Kind 1 and all other non-zero kinds take the same path; updateAdsVisibility then
            // picks hide, show or finish from kind itself.
            case 1:
                updateAdsVisibility();
                // Unit.INSTANCE is Kotlin's no-value result, needed because Function0 must return
                // an object.
                return Unit.INSTANCE;
            default:
                updateAdsVisibility();
                return Unit.INSTANCE;
        }
    }
}
