/*
 * Adapter data observer bound to an MMSMediaActivity, because its only constructor sets kind 1.
 * Every override switches on kind with only a default branch. Most of them do nothing, and
 * onItemRangeUpdated forwards to the empty onItemRangeRemoved. scrollToSelected finds the
 * activity's selected MMS part in its part list. It starts a ScrollCoroutine for that index, moves
 * the pager there and unregisters itself from the media adapter, so the jump happens once.
 */
package sms.app.messages.app.message.box.message.me.pager;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.gallery.GalleryAdapter;
import sms.app.messages.app.message.box.message.me.mediascroll.ScrollCoroutine;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.ViewPagerCallback;

public final class MediaPageCallback extends ViewPagerCallback {
    // 0: target is the pager's lifecycle enforcer (moved to MediaPageCallbackLibraryKinds); 1: target is an MMSMediaActivity.
    public final int kind;
    /**
     * The activity this observer serves; scrollToSelected casts it to MMSMediaActivity.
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
    public final void onItemRangeChanged(int i, int i2) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void scrollToSelected() {
        switch (this.kind) {
            default: {
                MMSMediaActivity activity = (MMSMediaActivity) this.target;
                List<MmsPart> mmsList = MMSMediaActivity.getMmsList(activity);
                GalleryAdapter mediaAdapter = MMSMediaActivity.getMediaAdapter(activity);
                Integer itemCount;
                if (mediaAdapter != null) {
                    itemCount = mediaAdapter.getItemCount();
                } else {
                    itemCount = null;
                }
                // A null media adapter makes checkNotNull throw, so this must not run before the
                // activity has created its adapter.
                Intrinsics.checkNotNull(itemCount);
                // Only jump to the selected part once the adapter has items.
                if (itemCount.intValue() <= 0) {
                    mmsList = null;
                }
                if (mmsList == null)
                    return;
                // Linear search for the part whose id equals the activity's part id. For ids [5,
                // 9, 12] and part id 9, i ends at 1. With no match, i becomes -1.
                Iterator<MmsPart> iterator = mmsList.iterator();
                int i = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (iterator.next().getId() == MMSMediaActivity.getPartId(activity)) {
                        break;
                    }
                    i++;
                }
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new ScrollCoroutine(activity, i, null), 3);
                // The false argument moves the pager without a smooth-scroll animation.
                activity.getBinding().viewPager.setCurrentItem(i, false);
                // Unregistering here means later data changes no longer trigger a jump back to the
                // selected part.
                BaseAdapter adapter = MMSMediaActivity.getMediaAdapter(activity);
                if (adapter != null) {
                    adapter.unregisterAdapterDataObserver(this);
                }
                return;
            }
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeUpdated(int i, int i2, String str) {
        switch (this.kind) {
            default:
                onItemRangeRemoved(i, i2);
                return;
        }
    }

    public MediaPageCallback(MMSMediaActivity activity) {
        super();
        this.kind = 1;
        this.target = activity;
    }
}
