/*
 * Backs the starred-messages list, where each Starred item becomes either an ad row or a message
 * row depending on whether its isAd value equals "AD". getItemViewType gives the type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Message rows show
 * recipients, title, body and a date whose pattern depends on how old the message is. Ad rows call
 * back into the static getActivity, loadBannerAd and loadNativeAd helpers, which share the
 * adapter's activity. Clicking a message row passes its Starred to the onClick function given at
 * construction.
 */
package sms.app.messages.app.message.box.message.me.starred;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.common.utilities.ads.model.AdDataModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel;
import sms.app.messages.app.message.box.message.base_module.model.Starred;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.callback.AdItemCallback;
import sms.app.messages.app.message.box.message.me.extensions.CalendarExtensions;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.ads3.AdHelperKt;
import sms.app.messages.app.message.box.message.me.binding.StarredMessageBinding;
import sms.app.messages.app.message.box.message.me.binding.AdRowBinding;
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class StarredAdapter extends BaseAdapter {

    private final Activity activity;
    private final DateFormatter dateFormatter;
    /**
     * Not null-checked in the constructor, so a null value throws when a message row is clicked.
     */
    private final Function1<Starred, Unit> onClick;
    /**
     * The caller's list itself, not a copy, so count, view types and binds follow whatever it
     * holds at each call; ad items sit in it alongside messages.
     */
    private final ArrayList<Starred> starredConvList;

    /**
     * Only activity and the list are null-checked; dateFormatter is first used when a message row
     * is bound.
     */
    public StarredAdapter(Activity activity, ArrayList<Starred> arrayList, DateFormatter dateFormatter, Function1<Starred, Unit> function1) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(arrayList, "starredConvList");
        this.activity = activity;
        this.starredConvList = arrayList;
        this.dateFormatter = dateFormatter;
        this.onClick = function1;
    }

    /**
     * Static bridge used by each row's click listener to forward that row's Starred to onClick.
     */
    public static void onItemClick(StarredAdapter this$0, Starred starred) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(starred, "$starredMessage");
        this$0.onClick.invoke(starred);
    }

    @Override // sms.app.messages.app.message.box.message.me.snap.BaseAdapter
    public final int getItemCount() {
        return this.starredConvList.size();
    }

    @Override // sms.app.messages.app.message.box.message.me.snap.BaseAdapter
    public final int getItemViewType(int i) {
        Object obj = this.starredConvList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "starredConvList[position]");
        return Intrinsics.areEqual(((Starred) obj).isAd(), "AD") ? 1 : 0;
    }

    @Override // sms.app.messages.app.message.box.message.me.snap.BaseAdapter
    public final BaseViewHolder onCreateViewHolder(RecyclerView viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any type other than 1 builds a message row from starred_list_item.
        if (i != 1) {
            View view = ViewInflater.inflate(viewGroup, R.layout.starred_list_item, viewGroup, false);
            // missingId is moved to each id just before its lookup, so when a view is absent the
            // exception names the first missing one; ivStar must be present but is not kept in the
            // binding.
            int missingId = R.id.avatars;
            GroupAvatarView avatars = (GroupAvatarView) ViewFinder.findChildViewById(view, R.id.avatars);
            if (avatars != null) {
                missingId = R.id.date;
                MessagesTextView date = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.date);
                if (date != null) {
                    missingId = R.id.ivStar;
                    if ((AppCompatImageView) ViewFinder.findChildViewById(view, R.id.ivStar) != null) {
                        missingId = R.id.message;
                        MessagesTextView message = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.message);
                        if (message != null) {
                            missingId = R.id.title;
                            MessagesTextView title = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.title);
                            if (title != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                StarredMessageBinding binding = new StarredMessageBinding(root, avatars, date, message, title);
                                return new StarredMessageViewHolder(binding);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the id into its
            // resource name for the message.
            String error = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(error);
        }
        // Type 1 rows get an ad holder that keeps this adapter, so its bind can reach the load
        // helpers.
        AdRowBinding binding2 = AdRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new StarredAdViewHolder(this, binding2);
    }

    @Override // sms.app.messages.app.message.box.message.me.snap.BaseAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        Object obj = this.starredConvList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "starredConvList[position]");
        final Starred starred = (Starred) obj;
        // A holder of any other type is left untouched.
        if (baseViewHolder instanceof StarredAdViewHolder) {
            StarredAdViewHolder starredAdViewHolder = (StarredAdViewHolder) baseViewHolder;
            Object obj2 = this.starredConvList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj2, "starredConvList[position]");
            starredAdViewHolder.bind((Starred) obj2);
        } else if (baseViewHolder instanceof StarredMessageViewHolder) {
            StarredMessageBinding binding = ((StarredMessageViewHolder) baseViewHolder).getBinding();
            binding.avatars.setRecipients(starred.getRecipientList());
            // Collapsing is enabled only when the row has more than one recipient.
            binding.title.setCollapseEnabled(starred.getRecipientList().size() > 1);
            MessagesTextView messagesTextView = binding.title;
            String title = starred.getTitle();
            boolean z = true;
            // An empty title falls back to getAddress() for the displayed name.
            if (!(title.length() > 0)) {
                z = false;
            }
            messagesTextView.setText(z ? starred.getTitle() : starred.getAddress());
            MessagesTextView messagesTextView2 = binding.date;
            long date = starred.getDate();
            // now and then both start from Calendar.getInstance(); then is moved to the message
            // time so the CalendarExtensions checks compare the two.
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(date);
            // Shorter patterns for more recent messages
            String pattern;
            // The first matching check wins, so a message from earlier today takes "hh:mm a" even
            // though it is also in the same week and year; only dates outside the current year get
            // the pattern with the year.
            if (CalendarExtensions.isSameDay(now, then)) {
                pattern = "hh:mm a";
            } else if (CalendarExtensions.isSameWeek(now, then)) {
                pattern = "E h:mm a";
            } else if (CalendarExtensions.isSameYear(now, then)) {
                pattern = "MMM d, h:mm a";
            } else {
                pattern = "MMM d yyyy, h:mm a";
            }
            // A formatter is fetched on each bind for the chosen pattern and applied to the raw
            // millisecond value.
            String dateFormat = this.dateFormatter.getFormatter(pattern).format(Long.valueOf(date));
            messagesTextView2.setText(dateFormat);
            // A new listener is set on each bind and captures this position's Starred, so a
            // recycled row reports the item it now shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    StarredAdapter.onItemClick(StarredAdapter.this, starred);
                }
            });
            binding.message.setText(starred.getBody());
        }
    }

    /**
     * Static accessor used by StarredAdViewHolder to reach the activity for custom ads and the
     * background color.
     */
    public static final Activity getActivity(StarredAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Banner path. Unless the item is marked as a failed native ad, it clears the frame's old
     * views and asks AdHelperKt for an inline banner built from the item's AdDataModel, which is
     * null when the item has no AdInListDataModel. A failed item instead hides the ad frame and
     * the divider.
     */
    public static final void loadBannerAd(StarredAdapter adapter, StarredAdViewHolder starredAdViewHolder, Starred starred) {
        if (!starred.isNativeAdGotFailed()) {
            starredAdViewHolder.getBinding().flListAds.removeAllViews();
            AdInListDataModel adListItem = starred.getAdListItem();
            AdDataModel adDataModel = adListItem != null ? adListItem.getAdDataModel() : null;
            final FrameLayout frameLayout = starredAdViewHolder.getBinding().flListAds;
            AdItemCallback callback = new AdItemCallback(starredAdViewHolder, 4);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "flListAds");
            AdHelperKt.showInlineBannerInList(adapter.activity, adDataModel, true, frameLayout, callback, 36);
            return;
        }
        FrameLayout frameLayout2 = starredAdViewHolder.getBinding().flListAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.flListAds");
        // Visibility is written only when it differs from the target value.
        if (frameLayout2.getVisibility() != View.GONE) {
            frameLayout2.setVisibility(View.GONE);
        }
        View view = starredAdViewHolder.getBinding().viewDivider;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDivider");
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Native path. It first shows the frame and divider, since a recycled holder may have been
     * hidden by an earlier failed item. Unless this item is marked as failed, it builds a compact
     * native template and shows the item's native ad in the frame under the current screen name.
     * On failure both views go back to GONE.
     */
    public static final void loadNativeAd(StarredAdapter adapter, final StarredAdViewHolder starredAdViewHolder, final Starred starred) {
        FrameLayout frameLayout = starredAdViewHolder.getBinding().flListAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flListAds");
        if (frameLayout.getVisibility() != View.VISIBLE) {
            frameLayout.setVisibility(View.VISIBLE);
        }
        View view = starredAdViewHolder.getBinding().viewDivider;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDivider");
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        if (!starred.isNativeAdGotFailed()) {
            Activity activity = adapter.activity;
            String screenName = AppHelpers.getScreenName(activity);
            AdInListDataModel adListItem = starred.getAdListItem();
            String addUnitIdNativeList = AdHelperKt.buildCompactNativeAdTemplate(adapter.activity, false);
            FrameLayout frameLayout2 = starredAdViewHolder.getBinding().flListAds;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.flListAds");
            AdHelperKt.showNativeInList(activity, screenName, adListItem, addUnitIdNativeList, frameLayout2);
            return;
        }
        FrameLayout frameLayout3 = starredAdViewHolder.getBinding().flListAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.flListAds");
        if (frameLayout3.getVisibility() != View.GONE) {
            frameLayout3.setVisibility(View.GONE);
        }
        View view2 = starredAdViewHolder.getBinding().viewDivider;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.viewDivider");
        if (view2.getVisibility() != View.GONE) {
            view2.setVisibility(View.GONE);
        }
    }

    @Override // sms.app.messages.app.message.box.message.me.snap.BaseAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i, List<Object> list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (list.isEmpty()) {
            onBindViewHolder(baseViewHolder, i);
            return;
        }
        Iterator<Object> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(next, "ad_payload") && (baseViewHolder instanceof StarredAdViewHolder)) {
                StarredAdViewHolder starredAdViewHolder = (StarredAdViewHolder) baseViewHolder;
                Object obj = this.starredConvList.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "starredConvList[position]");
                starredAdViewHolder.bind((Starred) obj);
            }
        }
    }
}
