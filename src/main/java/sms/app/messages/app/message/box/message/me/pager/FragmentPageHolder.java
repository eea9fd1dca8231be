/*
 * View holder whose item view is a FrameLayout; LayoutAttachListener passes it to the adapter once
 * that frame is attached.
 */
package sms.app.messages.app.message.box.message.me.pager;

import android.widget.FrameLayout;

import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class FragmentPageHolder extends BaseViewHolder {
    public static final int DEFAULT_TYPE = 0;

    public FragmentPageHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }
}
