/*
 * Drives the paywall's endless slider as a ViewPager2 page-change callback. While the pager
 * scrolls, the indicator receives each item's own indicator position rather than the raw adapter
 * position. When a page is selected, swiping is enabled only if the adapter has more than one
 * item. On reaching the last item, the original pages are appended to the adapter's list again and
 * the insertion is announced. If the animation type contains "anim", a PageScrollTask is then
 * posted for each newly selected position.
 */
package sms.app.messages.app.message.box.message.me.paywallui;

import com.selrabex.common.utilities.subscription.activity.PayWallActivity;
import com.selrabex.common.utilities.subscription.slider.SliderData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.databinding.PayWallBinding;
import sms.app.messages.app.message.box.message.me.popup.PageScrollTask;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import sms.app.messages.app.message.box.message.me.purchase.SliderAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class PayWallPageCallback extends ViewPager2.OnPageChangeCallback {

    /**
     * The original pages, appended again each time the last item is reached; with fewer than two,
     * neither indicator updates nor appending happen.
     */
    public final ArrayList pages;
    public final PayWallActivity activity;
    public final String animType;

    public PayWallPageCallback(ArrayList pages, PayWallActivity activity, String animType) {
        this.pages = pages;
        this.activity = activity;
        this.animType = animType;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPx) {
        ArrayList localPages = pages;
        if (localPages.size() > 1) {
            PayWallActivity ctx = activity;
            PayWallBinding bnd = PayWallActivity.getBinding(ctx);
            if (bnd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            SliderAdapter adapter = PayWallActivity.getSliderAdapter(ctx);
            ArrayList list = adapter != null ? adapter.getFrags() : null;
            // checkNotNull throws if the slider adapter or its list is missing.
            Intrinsics.checkNotNull(list);
            // The position indexes the adapter's list, which grows past pages.size() as pages are
            // appended, so the item supplies the position the indicator should show.
            SliderData sd = (SliderData) list.get(position);
            bnd.indicator.onPageScrolled(sd.getIndicatorPos(), offset);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        ArrayList localPages = pages;
        PayWallActivity ctx = activity;

        PayWallBinding bnd1 = PayWallActivity.getBinding(ctx);
        if (bnd1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }

        PayWallBinding bnd2 = PayWallActivity.getBinding(ctx);
        if (bnd2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }

        RecyclerView.Adapter ba = bnd2.viewPager.getAdapter();
        // A missing adapter counts as zero items, which disables swiping.
        boolean enable = (ba != null ? ba.getItemCount() : 0) > 1;
        bnd1.viewPager.setUserInputEnabled(enable);

        if (localPages.size() > 1) {
            SliderAdapter sl = PayWallActivity.getSliderAdapter(ctx);
            ArrayList slList = sl != null ? sl.getFrags() : null;
            Intrinsics.checkNotNull(slList);

            // on the last page, append the pages again so the slider keeps going
            if (position == slList.size() - 1) {
                SliderAdapter sl2 = PayWallActivity.getSliderAdapter(ctx);
                // The size before appending becomes the insertion start. For example, with 3 pages
                // and a list of 3, start is 3; after addAll the list holds 6, so the count is 6 -
                // 3 = 3.
                Integer sz = null;
                if (sl2 != null) {
                    ArrayList f = sl2.getFrags();
                    sz = f != null ? f.size() : null;
                }

                SliderAdapter sl3 = PayWallActivity.getSliderAdapter(ctx);
                if (sl3 != null) {
                    ArrayList f = sl3.getFrags();
                    if (f != null) {
                        f.addAll(localPages);
                    }
                }

                BaseAdapter adapter = PayWallActivity.getSliderAdapter(ctx);
                if (adapter != null) {
                    int start = sz != null ? sz.intValue() : 0;
                    SliderAdapter sl4 = PayWallActivity.getSliderAdapter(ctx);
                    int count = 0;
                    if (sl4 != null) {
                        ArrayList f = sl4.getFrags();
                        count = f != null ? f.size() - start : 0;
                    }
                    adapter.notifyItemRangeInserted(start, count);
                }
            }

            // Only an animation type that contains "anim" continues to the scroll task.
            if (!StringUtils.containsOption(animType, "anim", false)) return;

            // Reselecting the activity's last selected position posts nothing.
            if (ctx.getLastSelectedPosition() == position) return;

            try {
                PayWallBinding bnd3 = PayWallActivity.getBinding(ctx);
                if (bnd3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                // Posting runs the task later on the pager's thread. Any exception in this block,
                // including the missing-binding one, is swallowed.
                bnd3.viewPager.post(new PageScrollTask(position, 3, ctx));
            } catch (Exception ignored) {
                // ignore
            }
        }
    }
}
