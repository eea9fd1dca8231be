/*
 * Waits until a FrameLayout is attached to a parent, then runs an adapter step once. Each layout
 * change checks the stored frame. The first time it has a parent, the listener removes itself from
 * the frame and passes the stored holder to adapter.OooOoOO.
 */
package sms.app.messages.app.message.box.message.me.pager;

import android.view.View;
import android.widget.FrameLayout;

public final class LayoutAttachListener implements android.view.View.OnLayoutChangeListener {

    public final androidx.viewpager2.adapter.Wja3o2vx62 adapter;

    public final FrameLayout frameLayout;

    public final FragmentPageHolder viewHolder;

    /**
     * The second argument is the frame that is watched and the third is the holder given to the
     * adapter, whatever the parameter names say.
     */
    public LayoutAttachListener(androidx.viewpager2.adapter.Wja3o2vx62 stateAdapter,
                                FrameLayout fragmentLifecycleCallback,
                                FragmentPageHolder fragmentCreatedCallback) {

        this.adapter = stateAdapter;

        this.frameLayout = fragmentLifecycleCallback;
        this.viewHolder = fragmentCreatedCallback;

    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // While the frame has no parent, the listener stays registered, so the check runs again on
        // the next layout pass.
        if (this.frameLayout.getParent() != null) {
            this.frameLayout.removeOnLayoutChangeListener(this);
            this.adapter.OooOoOO(this.viewHolder);
        }
    }
}
