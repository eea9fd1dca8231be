/*
 * Fills the scheduled-messages list, where each entry is either a scheduled message or an ad slot
 * marked by isAd() equal to "AD". getItemViewType maps ad entries to type 1 and all others to 0.
 * onCreateViewHolder builds an AdViewHolder or a ScheduledMessageViewHolder for that type, and
 * onBindViewHolder fills the row. Message rows show a title, date, body and an attachments strip
 * backed by a fresh ImagesPartAdapter on each bind; ad rows go through AdViewHolder.bindAd, which
 * calls back into bindListAd or showListAd here. Partial rebinds with the "ad_payload" payload
 * refresh only ad rows.
 */
package sms.app.messages.app.message.box.message.me.scheduleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.common.utilities.ads.model.AdDataModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.click.ClickHandler;
import sms.app.messages.app.message.box.message.me.callback.AdItemCallback;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.ads3.AdHelperKt;
import sms.app.messages.app.message.box.message.me.binding.ConversationGroupBinding;
import sms.app.messages.app.message.box.message.me.binding.AdRowBinding;
import sms.app.messages.app.message.box.message.me.schedule3.ScheduleCallback;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ScheduleMessagesAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Held by reference as passed in, so changes made by the caller show only after the caller
     * notifies the adapter.
     */
    private final ArrayList<ScheduledMessage> scheduleMessagesList;
    private final DateFormatter dateFormatter;
    /**
     * Set by casting the ScheduleCallback, so the constructor throws ClassCastException if that
     * callback does not implement Function1.
     */
    private final Function1<ScheduledMessage, Unit> scheduleMessageClick;
    /**
     * Replaced on every onBindViewHolder call and attached to the row being bound, so it always
     * refers to the adapter of the most recently bound row.
     */
    private ImagesPartAdapter imagesPartAdapter;

    public ScheduleMessagesAdapter(Activity activity, ArrayList arrayList, DateFormatter dateFormatter,
                                   ScheduleCallback advanceCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(arrayList, "scheduleMessagesList");
        this.activity = activity;
        this.scheduleMessagesList = arrayList;
        this.dateFormatter = dateFormatter;
        this.scheduleMessageClick = (Function1) advanceCallback;
    }

    /**
     * Native ad path: makes the container and divider visible first. It then either draws the
     * native ad into the container or, if loading that ad failed, hides both again so the row
     * takes no space. For example, a failed entry ends with flListAds and viewDivider both GONE.
     */
    public static final void bindListAd(ScheduleMessagesAdapter adapter, AdViewHolder adViewHolder,
                                        ScheduledMessage scheduledMessage) {
        FrameLayout flListAds = adViewHolder.getBinding().flListAds;
        Intrinsics.checkNotNullExpressionValue(flListAds, "binding.flListAds");

        // 0 is View.VISIBLE, and the checks avoid setting a visibility that is already in place.
        if (flListAds.getVisibility() != 0) {
            flListAds.setVisibility(0);
        }
        View viewDivider = adViewHolder.getBinding().viewDivider;
        Intrinsics.checkNotNullExpressionValue(viewDivider, "binding.viewDivider");
        if (viewDivider.getVisibility() != 0) {
            viewDivider.setVisibility(0);
        }
        boolean isNativeAdGotFailed = scheduledMessage.isNativeAdGotFailed();
        if (!isNativeAdGotFailed) {
            Activity activity = adapter.activity;
            // The screen name comes from the activity and is passed along with the entry's ad item
            // and a compact native template built for this activity.
            String screenName = AppHelpers.getScreenName(activity);

            FrameLayout frameLayout = adViewHolder.getBinding().flListAds;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flListAds");
            AdHelperKt.showNativeInList(activity, screenName, scheduledMessage.getAdListItem(),
                    AdHelperKt.buildCompactNativeAdTemplate(adapter.activity, false)
                    , frameLayout);
        } else {
            View flListAds2 = adViewHolder.getBinding().flListAds;
            Intrinsics.checkNotNullExpressionValue(flListAds2, "binding.flListAds");
            // 8 is View.GONE, which removes the ad and divider from the layout instead of leaving
            // an empty gap.
            if (flListAds2.getVisibility() != 8) {
                flListAds2.setVisibility(8);
            }
            View viewDivider2 = adViewHolder.getBinding().viewDivider;
            Intrinsics.checkNotNullExpressionValue(viewDivider2, "binding.viewDivider");
            if (viewDivider2.getVisibility() != 8) {
                viewDivider2.setVisibility(8);
            }
        }
    }

    // Forwards a clicked scheduled message to the click callback.
    public static void onScheduleMessageClicked(ScheduleMessagesAdapter adapter, ScheduledMessage scheduledMessage) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(scheduledMessage, "$scheduledMessage");
        adapter.scheduleMessageClick.invoke(scheduledMessage);
    }

    /**
     * Lets AdViewHolder reach the activity to read colors and inflate custom ads.
     */
    public static final Activity getActivity(ScheduleMessagesAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public final int getItemCount() {
        return this.scheduleMessagesList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        Object obj = this.scheduleMessagesList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "scheduleMessagesList[position]");
        ScheduledMessage scheduledMessage = (ScheduledMessage) obj;
        // Only the exact string "AD" marks an ad; any other value, including null, gives a message
        // row. The 1 returned here must match the check in onCreateViewHolder.
        return Intrinsics.areEqual(scheduledMessage.isAd(), "AD") ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        Object obj = this.scheduleMessagesList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "scheduleMessagesList[position]");
        ScheduledMessage scheduledMessage = (ScheduledMessage) obj;
        // Each bind gets a new image adapter and layout manager, so a recycled row never keeps
        // another row's attachment list.
        this.imagesPartAdapter = new ImagesPartAdapter(this.activity);

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);

        // The image adapter is attached before the row fields are filled, so the attachment list
        // set below goes into the adapter the nested RecyclerView already uses.
        if (baseViewHolder instanceof ScheduledMessageViewHolder) {
            ScheduledMessageViewHolder scheduledBinding = (ScheduledMessageViewHolder) baseViewHolder;
            ConversationGroupBinding conversationGroupBinding = scheduledBinding.getBinding();
            RecyclerView recyclerView = conversationGroupBinding.recyclerView;
            ImagesPartAdapter adapterImage = this.imagesPartAdapter;
            if (adapterImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imagesPartAdapter");
                throw null;
            }
            recyclerView.setAdapter(adapterImage);
            // Tells the nested RecyclerView that changes to its items do not change its own size.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        // An ad row still gets the image adapter created above, but that adapter is attached to
        // nothing.
        if (baseViewHolder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) baseViewHolder;

            Object obj2 = this.scheduleMessagesList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj2, "scheduleMessagesList[position]");
            adViewHolder.bindAd((ScheduledMessage) obj2);
        } else if (baseViewHolder instanceof ScheduledMessageViewHolder) {
            ScheduledMessageViewHolder scheduledBinding = (ScheduledMessageViewHolder) baseViewHolder;
            ConversationGroupBinding conversationGroupBinding = scheduledBinding.getBinding();

            conversationGroupBinding.avatarView.setRecipients(scheduledMessage.getRecipientsList());
            // Title fallback order is the entry's name when non-empty, else the recipient names
            // joined by ", ", else getTitle(). For example, an empty name with recipient names "A"
            // and "B" gives "A, B".
            boolean hasName = scheduledMessage.getName().length() > 0;
            String concat = hasName ? scheduledMessage.getName()
                    : !((Collection) scheduledMessage.getRecipientsNameList()).isEmpty() ? CollectionUtils.joinToString(
                            (Iterable) scheduledMessage.getRecipientsNameList(), ", ", null, null, null, 63)
                    : scheduledMessage.getTitle();
            conversationGroupBinding.title.setText(concat);
            // The date goes through the DateFormatter given at construction and is shown as the
            // secondary text.
            String format = this.dateFormatter.format(scheduledMessage.getDate());
            conversationGroupBinding.secondaryText.setText(format);
            conversationGroupBinding.primaryText.setText(scheduledMessage.getBody());

            // The attachments strip is shown only for entries with attachments; otherwise it is
            // set GONE so a recycled row does not keep an old strip visible.
            if (!((Collection) scheduledMessage.getAttachmentsList()).isEmpty()) {
                RecyclerView recyclerView2 = conversationGroupBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "attachments");
                if (recyclerView2.getVisibility() != 0) {
                    recyclerView2.setVisibility(0);
                }
                ImagesPartAdapter adapter2 = this.imagesPartAdapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imagesPartAdapter");
                    throw null;
                }
                // The attachments are copied into a new ArrayList, so later changes to the
                // message's own list do not reach the image adapter.
                adapter2.setScheduledPartsList(new ArrayList((Collection) scheduledMessage.getAttachmentsList()));
                ImagesPartAdapter adapter3 = this.imagesPartAdapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imagesPartAdapter");
                    throw null;
                }
                adapter3.notifyDataSetChanged();
            } else {
                RecyclerView recyclerView3 = conversationGroupBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "attachments");
                if (recyclerView3.getVisibility() != 8) {
                    recyclerView3.setVisibility(8);
                }
            }

            // The listener is rebuilt on each bind with this adapter and the current entry, so a
            // recycled row acts on the message it now shows.
            conversationGroupBinding.getRoot().setOnClickListener(new ClickHandler(9, this,
                    scheduledMessage));
        }
    }

    /**
     * Banner path: when the ad has not failed, it clears the container and shows an inline banner
     * from the entry's AdDataModel, which is null when the entry has no ad item. Unlike
     * bindListAd, the success path here leaves the visibility of the container and divider
     * unchanged; the failed path hides both.
     */
    public static final void showListAd(ScheduleMessagesAdapter adapter, AdViewHolder adViewHolder,
                                        ScheduledMessage scheduledMessage) {
        if (!scheduledMessage.isNativeAdGotFailed()) {
            adViewHolder.getBinding().flListAds.removeAllViews();
            Activity activity = adapter.activity;
            AdInListDataModel adListItem = scheduledMessage.getAdListItem();
            AdDataModel adDataModel = adListItem != null ? adListItem.getAdDataModel() : null;

            FrameLayout frameLayout = adViewHolder.getBinding().flListAds;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "flListAds");
            AdHelperKt.showInlineBannerInList(activity,
                    adDataModel, true, frameLayout,
                    new AdItemCallback(adViewHolder, 3), 36);
        } else {
            View flListAds = adViewHolder.getBinding().flListAds;
            Intrinsics.checkNotNullExpressionValue(flListAds, "binding.flListAds");
            if (flListAds.getVisibility() != 8) {
                flListAds.setVisibility(8);
            }
            View viewDivider = adViewHolder.getBinding().viewDivider;
            Intrinsics.checkNotNullExpressionValue(viewDivider, "binding.viewDivider");
            if (viewDivider.getVisibility() != 8) {
                viewDivider.setVisibility(8);
            }
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i, List list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full rebind, handled by the two-argument method.
        if (list.isEmpty()) {
            onBindViewHolder(baseViewHolder, i);
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Only "ad_payload" on an ad row is acted on; other payloads, and "ad_payload" on a
            // message row, do nothing. Each repeated "ad_payload" entry rebinds the ad again.
            if (Intrinsics.areEqual(it.next(), "ad_payload") && (baseViewHolder instanceof AdViewHolder)) {
                AdViewHolder adViewHolder = (AdViewHolder) baseViewHolder;
                Object obj = this.scheduleMessagesList.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "scheduleMessagesList[position]");
                adViewHolder.bindAd((ScheduledMessage) obj);
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        if (i == 1) {
            // Type 1 from getItemViewType gets the ad row layout; every other type falls through
            // to the message layout.
            return new AdViewHolder(this,
                    AdRowBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
        }

        View inflate = ViewInflater.inflate(recyclerView,
                R.layout.scheduled_message_list_item, recyclerView, false);
        // i2 holds the id being checked, so the thrown message names the first missing child.
        // Children are checked in this order: attachments, avatars, body, date, recipients,
        // scheduledSeparator.
        int i2 = R.id.attachments;
        RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findView(inflate, i2);
        if (recyclerView2 != null) {
            i2 = R.id.avatars;
            GroupAvatarView groupAvatarView = (GroupAvatarView) ViewFinder.findView(inflate, i2);
            if (groupAvatarView != null) {
                i2 = R.id.body;
                MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findView(inflate, i2);
                if (messagesTextView != null) {
                    i2 = R.id.date;
                    MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findView(inflate, i2);
                    if (messagesTextView2 != null) {
                        i2 = R.id.recipients;
                        MessagesTextView recipients = (MessagesTextView) ViewFinder.findView(inflate, i2);
                        if (recipients != null) {
                            i2 = R.id.scheduledSeparator;
                            View scheduledSeparator = ViewFinder.findView(inflate, i2);
                            if (scheduledSeparator != null) {
                                // The root of scheduled_message_list_item is cast to
                                // ConstraintLayout, and any other root type throws
                                // ClassCastException.
                                return new ScheduledMessageViewHolder(
                                        new ConversationGroupBinding((ConstraintLayout) inflate, recyclerView2,
                                                groupAvatarView, messagesTextView, messagesTextView2, recipients,
                                                scheduledSeparator));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(i2)));

    }
}
