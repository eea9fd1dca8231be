// Kind 0 of MediaPageCallback: a copy of viewpager2's package-private FragmentStateAdapter data observer (it calls
// the adapter's private lifecycle enforcer); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.pager;

import sms.app.messages.app.message.box.message.me.snap.ViewPagerCallback;

/**
 * Each event override here sends kind 0 to scrollToSelected, so one cast and one call on target
 * serve every scroll and item-change notification, and other kinds do nothing.
 */
public final class MediaPageCallbackLibraryKinds extends ViewPagerCallback {
    // 0: target is the pager's lifecycle enforcer.
    public final int kind;
    /**
     * Typed only as Object, but the single constructor accepts just a HISPj7KHQ7, so the cast in
     * scrollToSelected holds.
     */
    public final Object target;

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            case 0:
                scrollToSelected();
                return;
            default:
                return;
        }
    }

    /**
     * The range arguments and payload are ignored throughout; only kind decides what runs.
     */
    @Override
    public final void onItemRangeChanged(int i, int i2) {
        switch (this.kind) {
            case 0:
                scrollToSelected();
                return;
            default:
                return;
        }
    }

    /**
     * Passes true to DxDJysLV5r, where PageCallbackLibraryKinds passes false from its page
     * callbacks.
     */
    @Override
    public final void scrollToSelected() {
        switch (this.kind) {
            case 0:
                ((androidx.viewpager2.adapter.HISPj7KHQ7) this.target).DxDJysLV5r(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        switch (this.kind) {
            case 0:
                scrollToSelected();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeUpdated(int i, int i2, String str) {
        switch (this.kind) {
            case 0:
                scrollToSelected();
                return;
            default:
                return;
        }
    }

    /**
     * Kind is always 0 here, so through this constructor no default branch is reached.
     */
    public MediaPageCallbackLibraryKinds(androidx.viewpager2.adapter.HISPj7KHQ7 enforcer) {
        super();
        this.kind = 0;
        this.target = enforcer;
    }
}
