/*
 * Shows a scheduled message's attachments as thumbnails inside a nested list within the message
 * row. ScheduleMessagesAdapter creates this adapter, sets the attachment strings with
 * setScheduledPartsList and then calls notifyDataSetChanged. Each string is parsed as a Uri and
 * loaded into its thumbnail by Glide. The list starts empty, so the adapter shows nothing until a
 * list is set.
 */
package sms.app.messages.app.message.box.message.me.scheduleadapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.binding.ScheduledMessageImageListItemBinding;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ImagesPartAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Attachment locations as strings, read by getItemCount and onBindViewHolder, so replacing the
     * list must be followed by a notify call.
     */
    private ArrayList<String> scheduledPartsList = new ArrayList<>();

    public ImagesPartAdapter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.scheduledPartsList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        ImagePartViewHolder viewHolder = (ImagePartViewHolder) baseViewHolder;

        Object obj = scheduledPartsList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "scheduledPartsList[position]");
        String str = (String) obj;

        AppCompatImageView thumbnail = viewHolder.getBinding().thumbnail;

        // Glide is scoped to the thumbnail view, so the load follows that view's lifecycle, and a
        // later load into the same recycled view replaces this one.
        Glide.with(thumbnail)
                .load(Uri.parse(str)).
                into(viewHolder.getBinding().thumbnail);
    }


    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated without attaching to the parent, because RecyclerView attaches holder views
        // itself.
        View inflate = ViewInflater.inflate(recyclerView,
                R.layout.scheduled_message_image_list_item,
                recyclerView,
                false);
        int i2 = R.id.thumbnail;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(inflate, i2);
        // A layout without the thumbnail id fails here, with the missing id's resource name,
        // rather than later during binding.
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        return new ImagePartViewHolder(new ScheduledMessageImageListItemBinding((FrameLayout) inflate, appCompatImageView));


    }


    /**
     * Stores the given list itself, not a copy; ScheduleMessagesAdapter passes a fresh ArrayList
     * on each call.
     */
    public final void setScheduledPartsList(ArrayList scheduledPartsList) {
        this.scheduledPartsList = scheduledPartsList;
    }


}
