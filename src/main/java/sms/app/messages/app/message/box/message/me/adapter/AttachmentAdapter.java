/*
 * Lists image attachments as thumbnails in a RecyclerView and lets rows be removed. The adapter
 * keeps the caller's ArrayList by reference instead of copying it. So clear and deleteItem change
 * the caller's list, and changes made elsewhere show after refresh or refreshItems. Rows are built
 * by a manual view lookup into an AttachmentImageBinding and bound by loading the image URI with
 * Glide. notifyImageRemoveClick forwards an attachment and its position to the removal handler
 * passed in.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Attachment;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.sim.SimClickListener;
import sms.app.messages.app.message.box.message.me.binding.AttachmentImageBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class AttachmentAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<Attachment> listAttachments;
    private final Function2<Attachment, Integer, Unit> onImageRemoveClick;

    public AttachmentAdapter(Activity activity, ArrayList arrayList, Function2 function2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(arrayList, "listAttachments");
        this.activity = activity;
        this.listAttachments = arrayList;
        this.onImageRemoveClick = function2;
    }

    /**
     * Static entry that invokes the removal handler with the attachment and its position boxed as
     * an Integer. It throws if the adapter or the attachment is null.
     */
    public static void notifyImageRemoveClick(AttachmentAdapter attachmentAdapter, Attachment attachment, int i) {
        Intrinsics.checkNotNullParameter(attachmentAdapter, "this$0");
        Intrinsics.checkNotNullParameter(attachment, "$imagesList");
        attachmentAdapter.onImageRemoveClick.invoke(attachment, Integer.valueOf(i));
    }

    @Override
    public final int getItemCount() {
        return this.listAttachments.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        AttachmentImageViewHolder attachmentImageViewHolder = (AttachmentImageViewHolder) baseViewHolder;
        Object obj = this.listAttachments.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "listAttachments[position]");
        Attachment attachment = (Attachment) obj;
        // Only Image attachments get a thumbnail and a click listener; for other types the
        // recycled holder keeps whatever it showed before.
        if (attachment instanceof Attachment.Image) {
            AttachmentImageBinding binding = attachmentImageViewHolder.getBinding();
            // Glide is given the application context, so the load is not tied to the activity's
            // lifecycle.
            Glide.with(this.activity.getApplicationContext()).load(((Attachment.Image) attachment).getUri()).into(binding.ivThumbnail);
            // The listener captures the attachment and the position as of this bind.
            binding.getRoot().setOnClickListener(new SimClickListener(this, attachment, i, 2));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.attachment_image_list_item, recyclerView, false);
        // i2 tracks the ID being looked up, so the exception below names the view that was
        // missing.
        int i2 = R.id.iv_thumbnail;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(inflate, R.id.iv_thumbnail);
        if (appCompatImageView != null) {
            i2 = R.id.thumbnailBounds;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(inflate, R.id.thumbnailBounds);
            if (frameLayout != null) {
                AttachmentImageBinding attachmentImageBinding = new AttachmentImageBinding((FrameLayout) inflate, appCompatImageView, frameLayout);
                // Clips children to the frame's outline, so the thumbnail cannot draw past the
                // frame's shape.
                frameLayout.setClipToOutline(true);
                return new AttachmentImageViewHolder(attachmentImageBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /** Rebinds the rows after the shared attachment list changed. */
    public final void refresh() {
        notifyDataChanged();
    }

    /**
     * Same effect as refresh.
     */
    public final void refreshItems() {
        notifyDataChanged();
    }

    /** Empties the shared attachment list. */
    public final void clear() {
        this.listAttachments.clear();
        notifyDataChanged();
    }

    public final void deleteItem(int i) {
        Log.e("TAG", "deleteItem: ---------" + i);
        // Out-of-range indexes are logged and then ignored. For example, with 3 attachments,
        // deleteItem(3) or deleteItem(-1) changes nothing and triggers no refresh.
        if (i >= 0 && i < this.listAttachments.size()) {
            this.listAttachments.remove(i);
            notifyDataChanged();
        }
    }
}
