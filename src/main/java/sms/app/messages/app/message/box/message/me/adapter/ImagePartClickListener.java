/*
 * Click listener that ignores the clicked view and forwards its captured MMS part, holder, path
 * and name to MmsPreviewAdapter.onAttachmentClick. Each bound attachment gets its own listener
 * carrying that row's data.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.view.View;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;

public final class ImagePartClickListener implements View.OnClickListener {

    public final MmsPreviewAdapter adapter;
    public final MmsPart part;
    public final PartBindingHolder holder;
    public final String path;
    public final String name;

    public ImagePartClickListener(MmsPreviewAdapter mmsPreviewAdapter, MmsPart mmsPart, PartBindingHolder partBindingHolder, String str, String str2) {
        this.adapter = mmsPreviewAdapter;
        this.part = mmsPart;
        this.holder = partBindingHolder;
        this.path = str;
        this.name = str2;
    }

    @Override
    public final void onClick(View view) {
        String str = this.path;
        String str2 = this.name;
        MmsPreviewAdapter.onAttachmentClick(this.adapter, this.part, this.holder, str, str2);
    }
}
