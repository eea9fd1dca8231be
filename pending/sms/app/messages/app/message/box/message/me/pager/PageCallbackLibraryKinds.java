// Kind 0 of PageCallback: a copy of viewpager2's package-private FragmentStateAdapter page-change callback (it calls
// the adapter's private lifecycle enforcer); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.pager;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class PageCallbackLibraryKinds extends OnPageChangeCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            case 0:
                ((androidx.viewpager2.adapter.HISPj7KHQ7) this.target).DxDJysLV5r(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                ((androidx.viewpager2.adapter.HISPj7KHQ7) this.target).DxDJysLV5r(false);
                return;
            default:
                return;
        }
    }

    public PageCallbackLibraryKinds(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
