/*
 * ViewPager2 page-change callback shared by three screens, where kind picks which activity target
 * is cast to and what happens. For kind 1 (pay wall), selecting a page enables swiping only when
 * the purchase adapter has more than one item. For kind 2 (MMS media), selecting a page starts a
 * ScrollCoroutine, stores the position and logs it. For any other kind, selecting a page updates
 * the onboarding indicator and, on the last page, appends more pages. Only kind 3 reacts to
 * scrolling, by feeding the scroll fraction to that indicator.
 */
package sms.app.messages.app.message.box.message.me.pager;

import kotlin.jvm.internal.Intrinsics;
import com.selrabex.common.utilities.subscription.activity.PayWallActivity;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.binding.OnboardingBinding;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.logging.Logger2;
import sms.app.messages.app.message.box.message.me.mediascroll.ScrollCoroutine;
import sms.app.messages.app.message.box.message.compose.onboarding.OnBoardingPagerAdapter;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;
import sms.app.messages.app.message.box.message.me.databinding.PayWallBinding;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;
import sms.app.messages.app.message.box.message.me.presenter.onboarding.activity.OnBoardingActivity;
import sms.app.messages.app.message.box.message.me.presenter.onboarding.model.OnBoardingModel;
import sms.app.messages.app.message.box.message.me.purchase.PurchaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;

public final class PageCallback extends OnPageChangeCallback {
    // 0: pager lifecycle enforcer (moved to PageCallbackLibraryKinds), 1: pay wall, 2: MMS media, any other: onboarding.
    public final int kind;
    /**
     * Must be the activity type that kind names, or the cast in the matching branch throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 3: {
                // The page offset f moves the indicator between positions. Halfway from page 2 to
                // page 3, i is 2 and f is 0.5, so the indicator gets page 2's indicatorPos with
                // progress 0.5.
                OnBoardingActivity activity = (OnBoardingActivity) this.target;
                OnboardingBinding binding = OnBoardingActivity.getBinding(activity);
                ArrayList<OnBoardingModel> onBoardingList = null;
                // throwUninitializedPropertyAccessException always throws, so a missing binding
                // ends the call here.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                OnBoardingPagerAdapter pagerAdapter = OnBoardingActivity.getPagerAdapter(activity);
                if (pagerAdapter != null) {
                    onBoardingList = pagerAdapter.getOnBoardingList();
                }
                Intrinsics.checkNotNull(onBoardingList);
                int indicatorPos = onBoardingList.get(i).getIndicatorPos();
                binding.indicator.setScrollProgress(indicatorPos, f);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        ArrayList<OnBoardingModel> onBoardingList = null;
        switch (this.kind) {
            case 1: {
                PayWallActivity activity = (PayWallActivity) this.target;
                PayWallBinding binding = PayWallActivity.getBinding(activity);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PurchaseAdapter a = PayWallActivity.getAdapter(activity);
                boolean z = false;
                // A null adapter counts as zero items. With one purchase item, 1 > 1 is false, so
                // swiping is disabled.
                if ((a != null ? a.getItemCount() : 0) > 1) {
                    z = true;
                }
                binding.viewPager.setUserInputEnabled(z);
                return;
            }
            case 2: {
                MMSMediaActivity activity = (MMSMediaActivity) this.target;
                // Starts the same ScrollCoroutine that MediaPageCallback starts for the new
                // position, then stores the position so the log reads it back.
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new ScrollCoroutine(activity, i, null), 3);
                MMSMediaActivity.setMediaPosition(activity, i);
                Logger2.log("onPageSelected " + MMSMediaActivity.getMediaPosition(activity));
                return;
            }
            default: {
                OnBoardingActivity activity = (OnBoardingActivity) this.target;
                OnboardingBinding binding = OnBoardingActivity.getBinding(activity);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                OnBoardingPagerAdapter pagerAdapter = OnBoardingActivity.getPagerAdapter(activity);
                ArrayList<OnBoardingModel> currentList;
                if (pagerAdapter != null) {
                    currentList = pagerAdapter.getOnBoardingList();
                } else {
                    currentList = null;
                }
                Intrinsics.checkNotNull(currentList);
                // The indicator takes the model's indicatorPos rather than the page index. Page
                // indexes keep growing as pages are appended, while the indicator positions come
                // from each model.
                binding.indicator.setCurrentIndicator(currentList.get(i).getIndicatorPos());
                OnBoardingPagerAdapter pagerAdapter2 = OnBoardingActivity.getPagerAdapter(activity);
                if (pagerAdapter2 != null) {
                    onBoardingList = pagerAdapter2.getOnBoardingList();
                }
                Intrinsics.checkNotNull(onBoardingList);
                // On the last page, append more pages so the onboarding keeps going.
                if (i == onBoardingList.size() - 1) {
                    OnBoardingPagerAdapter pagerAdapter3 = OnBoardingActivity.getPagerAdapter(activity);
                    if (pagerAdapter3 != null) {
                        ArrayList<OnBoardingModel> extendedList = pagerAdapter3.getOnBoardingList();
                        if (extendedList != null) {
                            extendedList.addAll(OnBoardingActivity.getNewOnBoardingList(activity));
                        }
                    }
                    OnBoardingPagerAdapter pagerAdapter4 = OnBoardingActivity.getPagerAdapter(activity);
                    if (pagerAdapter4 != null) {
                        pagerAdapter4.notifyDataSetChanged();
                    }
                }
                return;
            }
        }
    }

    public PageCallback(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
