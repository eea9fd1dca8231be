/*
 * Reacts to a finished in-list ad load by writing the returned AdInListDataModel into one element
 * of a shared list, then asking AdHelperKt to load an ad for the first element marked "AD" that
 * has no ad yet. invoke is the entry point; it unboxes the position and passes both values to
 * onAdLoaded. The list, the Map and the Function1 given to the constructor are handed on to two
 * new AdInListCallback objects for every request made. The isAdRequested and isAdLoaded flags on
 * the list elements are the state these callbacks share.
 */
package sms.app.messages.app.message.box.message.adlist.callback;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.base_module.model.Starred;
import sms.app.messages.app.message.box.message.me.util2.InteropUtils;
import sms.app.messages.app.message.box.message.me.paywall.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.ads3.AdHelperKt;

/**
 * One callback for ads shown inside a list, used by three list types. The variant decides
 * everything that differs between them. It picks the element type: 0 to 3 Conversation, 4 to 7
 * ScheduledMessage, 8 and up Starred. It picks the nativeAdGotFailed value stored with a loaded
 * ad: true for even variants, false for odd ones. It picks the loader for the next slot:
 * loadInlineBannerInList for 0, 1, 4, 5, 8 and 9, and loadNativeInList for 2, 3, 6, 7, 10 and any higher
 * value. The list elements must match the type the variant casts to, or onAdLoaded throws
 * ClassCastException.
 */
public final class AdListCallback extends Lambda implements Function2 {
    /**
     * Any value outside 0 to 10, negative values included, reaches the default branches, which act
     * as Starred elements, a stored flag of false and loadNativeInList.
     */
    public final int variant;
    /**
     * Written in place. Despite the name, it holds ScheduledMessage or Starred elements for
     * variants 4 and up. The same instance goes to every AdInListCallback built here, so all of
     * them see each other's flag changes.
     */
    public final ArrayList conversationList;
    public final Activity activity;
    /**
     * Passed unchanged as the second argument to loadInlineBannerInList or loadNativeInList.
     */
    public final String placement;
    /**
     * Passed to InteropUtils.updateAdItem after each store and to every new AdInListCallback.
     */
    public final Map adInfo;
    /**
     * Typed as Function1 while the constructor takes an AdCallback, so AdCallback has to be a
     * Function1 subtype for this assignment to compile. It is passed along the same way as adInfo.
     */
    public final Function1 adCallback;

    /**
     * Only stores its arguments; nothing loads until invoke runs. The last parameter becomes
     * variant.
     */
    public AdListCallback(ArrayList arrayList, Activity activity, String str, Map map, AdCallback adCallback, int i) {
        // Tells the Kotlin Lambda base that this function takes two arguments, matching
        // Function2.invoke.
        super(2);
        this.variant = i;
        this.conversationList = arrayList;
        this.activity = activity;
        this.placement = str;
        this.adInfo = map;
        this.adCallback = adCallback;
    }

    /**
     * The first argument is cast to AdInListDataModel and may be null. The second must be a
     * Number, whose intValue is the list position. A non-Number second argument throws
     * ClassCastException, and a null one throws NullPointerException, before onAdLoaded runs. The
     * method returns Unit.INSTANCE, as a Kotlin Function2 returning Unit must.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object adInListDataModel, Object num) {
        // Every branch makes the identical call, so the variant changes nothing here; it matters
        // only inside onAdLoaded.
        switch (this.variant) {
            case 0:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 1:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 2:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 3:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 4:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 5:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 6:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 7:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 8:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 9:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            case 10:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
            default:
                onAdLoaded((AdInListDataModel) adInListDataModel, ((Number) num).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the ad result at the given position, then requests the next ad slot
     * that is neither loaded nor already requested.
     */
    public final void onAdLoaded(AdInListDataModel adInListModel, int i) {
        // Each branch copies the fields into locals, then runs three steps: store, search,
        // request. Only the cast type, the stored nativeAdGotFailed value, the loader and the two
        // child variants differ between branches.
        switch (this.variant) {
            case 0:
                ArrayList arrayList = this.conversationList;
                Activity activity = this.activity;
                String str = this.placement;
                Map map = this.adInfo;
                Function1 adCallback = this.adCallback;
                // A null model, or a position outside 0 to size minus 1, skips the store but not
                // the search below, so a callback that brings no ad still moves on to the next
                // slot. Example: with 5 elements, position 5 or -1 stores nothing.
                if (adInListModel != null && i >= 0 && i < arrayList.size()) {
                    ((Conversation) arrayList.get(i)).setAdListItem(adInListModel);
                    ((Conversation) arrayList.get(i)).setAdLoaded(true);
                    ((Conversation) arrayList.get(i)).setAdRequested(false);
                    ((Conversation) arrayList.get(i)).setNativeAdGotFailed(true);
                    // Runs after all four setters, so it gets the element with its new item and
                    // flags. The position is passed three times, once after the list and twice
                    // after the map, along with a fixed string and the constructor's callback.
                    InteropUtils.updateAdItem(arrayList, i, "conversationList[pos]", map, i, i, adCallback);
                }
                // Linear search for the first element whose isAd is "AD" and whose ad is not
                // loaded. The counter rises once per skipped element, so on a match it equals that
                // element's index. Example: for [message, AD loaded, message, AD unloaded, AD
                // unloaded] it stops at 3 and never reaches 4.
                Iterator it = arrayList.iterator();
                int i2 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        // When nothing matches, including an empty list, the index becomes -1, so
                        // the test below fails and no further load is requested.
                        i2 = -1;
                        break;
                    }
                    Conversation conversation = (Conversation) it.next();
                    // Intrinsics.areEqual treats a null isAd as unequal to "AD", so elements
                    // without a marker are skipped instead of throwing.
                    if (Intrinsics.areEqual(conversation.isAd(), "AD") && !conversation.isAdLoaded()) {
                        break;
                    }
                    i2++;
                }
                // Only the first unloaded ad slot is considered: if it is already marked
                // requested, no request is made even when later slots are free. Marking it
                // requested before calling the loader means another callback that runs this search
                // finds the flag set and does not start a second load for the same slot.
                if ((i2 >= 0 && arrayList.size() > i2 && !((Conversation) arrayList.get(i2)).isAdRequested() && !((Conversation) arrayList.get(i2)).isAdLoaded()) != false) {
                    ((Conversation) arrayList.get(i2)).setAdRequested(true);
                    // Read afresh for every request and unboxed, so a null value from isEnabled
                    // would throw NullPointerException here.
                    boolean booleanValue = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    // The item already held by the target slot, which the loader receives along
                    // with the slot index.
                    AdInListDataModel adListItem = ((Conversation) arrayList.get(i2)).getAdListItem();
                    // Numbered branch n passes child variants 2n and 2n+1 to AdInListCallback, so
                    // variant 0 gives 0 and 1, and variant 3 gives 6 and 7.
                    AdInListCallback adInListCallback = new AdInListCallback(arrayList, map, adCallback, 0);
                    final AdInListCallback adInListCallback2 = new AdInListCallback(arrayList, map, adCallback, 1);
                    // Arguments in order: activity, placement, the enabled flag, the slot's
                    // current item, the slot index, then the two callbacks. Both callbacks share
                    // this list, map and Function1.
                    AdHelperKt.loadInlineBannerInList(activity, str, booleanValue, adListItem, i2, adInListCallback, adInListCallback2);
                    // Without these returns the switch would fall through into case 1 and run a
                    // second store and request.
                    return;
                }
                // Reached when no slot is free or the first free one is already requested; the
                // list keeps only the store made above.
                return;
            // Same steps as case 0, but the two callbacks handed to loadInlineBannerInList get
            // child variants 2 and 3.
            case 1:
                ArrayList arrayList2 = this.conversationList;
                Activity activity2 = this.activity;
                String str2 = this.placement;
                Map map2 = this.adInfo;
                Function1 adCallback2 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList2.size()) {
                    ((Conversation) arrayList2.get(i)).setAdListItem(adInListModel);
                    ((Conversation) arrayList2.get(i)).setAdLoaded(true);
                    ((Conversation) arrayList2.get(i)).setAdRequested(false);
                    ((Conversation) arrayList2.get(i)).setNativeAdGotFailed(false);
                    InteropUtils.updateAdItem(arrayList2, i, "conversationList[pos]", map2, i, i, adCallback2);
                }
                // The iterator is created only after updateAdItem returns, so the search sees the
                // list as it stands after the store.
                Iterator it2 = arrayList2.iterator();
                int i3 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i3 = -1;
                        break;
                    }
                    Conversation conversation = (Conversation) it2.next();
                    if (Intrinsics.areEqual(conversation.isAd(), "AD") && !conversation.isAdLoaded()) {
                        break;
                    }
                    i3++;
                }
                // isAdLoaded is already false for any index the search returns; in practice
                // isAdRequested decides whether a load starts.
                if ((i3 >= 0 && arrayList2.size() > i3 && !((Conversation) arrayList2.get(i3)).isAdRequested() && !((Conversation) arrayList2.get(i3)).isAdLoaded()) != false) {
                    ((Conversation) arrayList2.get(i3)).setAdRequested(true);
                    boolean booleanValue2 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem2 = ((Conversation) arrayList2.get(i3)).getAdListItem();
                    AdInListCallback adInListCallback3 = new AdInListCallback(arrayList2, map2, adCallback2, 2);
                    final AdInListCallback adInListCallback4 = new AdInListCallback(arrayList2, map2, adCallback2, 3);
                    AdHelperKt.loadInlineBannerInList(activity2, str2, booleanValue2, adListItem2, i3, adInListCallback3, adInListCallback4);
                    return;
                }
                return;
            // First Conversation branch that loads through loadNativeInList; its callbacks get
            // child variants 4 and 5.
            case 2:
                ArrayList arrayList3 = this.conversationList;
                Activity activity3 = this.activity;
                String str3 = this.placement;
                Map map3 = this.adInfo;
                Function1 adCallback3 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList3.size()) {
                    ((Conversation) arrayList3.get(i)).setAdListItem(adInListModel);
                    ((Conversation) arrayList3.get(i)).setAdLoaded(true);
                    ((Conversation) arrayList3.get(i)).setAdRequested(false);
                    ((Conversation) arrayList3.get(i)).setNativeAdGotFailed(true);
                    InteropUtils.updateAdItem(arrayList3, i, "conversationList[pos]", map3, i, i, adCallback3);
                }
                Iterator it3 = arrayList3.iterator();
                int i4 = 0;
                while (true) {
                    if (!it3.hasNext()) {
                        i4 = -1;
                        break;
                    }
                    Conversation conversation = (Conversation) it3.next();
                    if (Intrinsics.areEqual(conversation.isAd(), "AD") && !conversation.isAdLoaded()) {
                        break;
                    }
                    i4++;
                }
                if ((i4 >= 0 && arrayList3.size() > i4 && !((Conversation) arrayList3.get(i4)).isAdRequested() && !((Conversation) arrayList3.get(i4)).isAdLoaded()) != false) {
                    ((Conversation) arrayList3.get(i4)).setAdRequested(true);
                    boolean booleanValue3 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem3 = ((Conversation) arrayList3.get(i4)).getAdListItem();
                    AdInListCallback adInListCallback5 = new AdInListCallback(arrayList3, map3, adCallback3, 4);
                    final AdInListCallback adInListCallback6 = new AdInListCallback(arrayList3, map3, adCallback3, 5);
                    // Same argument order as loadInlineBannerInList above, so the two loaders can
                    // be swapped between branches without reordering.
                    AdHelperKt.loadNativeInList(activity3, str3, booleanValue3, adListItem3, i4, adInListCallback5, adInListCallback6);
                    return;
                }
                return;
            // Conversation branch that chains loadNativeInList with child variants 6 and 7.
            case 3:
                ArrayList arrayList4 = this.conversationList;
                Activity activity4 = this.activity;
                String str4 = this.placement;
                Map map4 = this.adInfo;
                Function1 adCallback4 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList4.size()) {
                    ((Conversation) arrayList4.get(i)).setAdListItem(adInListModel);
                    ((Conversation) arrayList4.get(i)).setAdLoaded(true);
                    ((Conversation) arrayList4.get(i)).setAdRequested(false);
                    ((Conversation) arrayList4.get(i)).setNativeAdGotFailed(false);
                    InteropUtils.updateAdItem(arrayList4, i, "conversationList[pos]", map4, i, i, adCallback4);
                }
                Iterator it4 = arrayList4.iterator();
                int i5 = 0;
                while (true) {
                    if (!it4.hasNext()) {
                        i5 = -1;
                        break;
                    }
                    Conversation conversation = (Conversation) it4.next();
                    if (Intrinsics.areEqual(conversation.isAd(), "AD") && !conversation.isAdLoaded()) {
                        break;
                    }
                    i5++;
                }
                if ((i5 >= 0 && arrayList4.size() > i5 && !((Conversation) arrayList4.get(i5)).isAdRequested() && !((Conversation) arrayList4.get(i5)).isAdLoaded()) != false) {
                    ((Conversation) arrayList4.get(i5)).setAdRequested(true);
                    boolean booleanValue4 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem4 = ((Conversation) arrayList4.get(i5)).getAdListItem();
                    AdInListCallback adInListCallback7 = new AdInListCallback(arrayList4, map4, adCallback4, 6);
                    final AdInListCallback adInListCallback8 = new AdInListCallback(arrayList4, map4, adCallback4, 7);
                    AdHelperKt.loadNativeInList(activity4, str4, booleanValue4, adListItem4, i5, adInListCallback7, adInListCallback8);
                    return;
                }
                return;
            // Trace: a ScheduledMessage list [plain, AD, AD], position 1 and a non-null model
            // store into element 1. The search then skips 0 and the now-loaded 1 and stops at 2.
            // If 2 is not yet requested, it is marked and loaded with child variants 8 and 9.
            case 4:
                ArrayList arrayList5 = this.conversationList;
                Activity activity5 = this.activity;
                String str5 = this.placement;
                Map map5 = this.adInfo;
                Function1 adCallback5 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList5.size()) {
                    ((ScheduledMessage) arrayList5.get(i)).setAdListItem(adInListModel);
                    ((ScheduledMessage) arrayList5.get(i)).setAdLoaded(true);
                    ((ScheduledMessage) arrayList5.get(i)).setAdRequested(false);
                    ((ScheduledMessage) arrayList5.get(i)).setNativeAdGotFailed(true);
                    InteropUtils.updateAdItem(arrayList5, i, "conversationList[pos]", map5, i, i, adCallback5);
                }
                Iterator it5 = arrayList5.iterator();
                int i6 = 0;
                while (true) {
                    if (!it5.hasNext()) {
                        i6 = -1;
                        break;
                    }
                    // Each element is cast before its isAd is checked, so even a non-ad element of
                    // another type before the match throws ClassCastException.
                    ScheduledMessage message = (ScheduledMessage) it5.next();
                    if (Intrinsics.areEqual(message.isAd(), "AD") && !message.isAdLoaded()) {
                        break;
                    }
                    i6++;
                }
                if ((i6 >= 0 && arrayList5.size() > i6 && !((ScheduledMessage) arrayList5.get(i6)).isAdRequested() && !((ScheduledMessage) arrayList5.get(i6)).isAdLoaded()) != false) {
                    ((ScheduledMessage) arrayList5.get(i6)).setAdRequested(true);
                    boolean booleanValue5 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem5 = ((ScheduledMessage) arrayList5.get(i6)).getAdListItem();
                    AdInListCallback adInListCallback9 = new AdInListCallback(arrayList5, map5, adCallback5, 8);
                    final AdInListCallback adInListCallback10 = new AdInListCallback(arrayList5, map5, adCallback5, 9);
                    AdHelperKt.loadInlineBannerInList(activity5, str5, booleanValue5, adListItem5, i6, adInListCallback9, adInListCallback10);
                    return;
                }
                return;
            // ScheduledMessage branch chaining loadInlineBannerInList with child variants 10 and
            // 11.
            case 5:
                ArrayList arrayList6 = this.conversationList;
                Activity activity6 = this.activity;
                String str6 = this.placement;
                Map map6 = this.adInfo;
                Function1 adCallback6 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList6.size()) {
                    ((ScheduledMessage) arrayList6.get(i)).setAdListItem(adInListModel);
                    ((ScheduledMessage) arrayList6.get(i)).setAdLoaded(true);
                    ((ScheduledMessage) arrayList6.get(i)).setAdRequested(false);
                    ((ScheduledMessage) arrayList6.get(i)).setNativeAdGotFailed(false);
                    InteropUtils.updateAdItem(arrayList6, i, "conversationList[pos]", map6, i, i, adCallback6);
                }
                Iterator it6 = arrayList6.iterator();
                int i7 = 0;
                while (true) {
                    if (!it6.hasNext()) {
                        i7 = -1;
                        break;
                    }
                    ScheduledMessage message = (ScheduledMessage) it6.next();
                    if (Intrinsics.areEqual(message.isAd(), "AD") && !message.isAdLoaded()) {
                        break;
                    }
                    i7++;
                }
                if ((i7 >= 0 && arrayList6.size() > i7 && !((ScheduledMessage) arrayList6.get(i7)).isAdRequested() && !((ScheduledMessage) arrayList6.get(i7)).isAdLoaded()) != false) {
                    ((ScheduledMessage) arrayList6.get(i7)).setAdRequested(true);
                    boolean booleanValue6 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem6 = ((ScheduledMessage) arrayList6.get(i7)).getAdListItem();
                    AdInListCallback adInListCallback11 = new AdInListCallback(arrayList6, map6, adCallback6, 10);
                    final AdInListCallback adInListCallback12 = new AdInListCallback(arrayList6, map6, adCallback6, 11);
                    AdHelperKt.loadInlineBannerInList(activity6, str6, booleanValue6, adListItem6, i7, adInListCallback11, adInListCallback12);
                    return;
                }
                return;
            // ScheduledMessage branch chaining loadNativeInList with child variants 12 and 13.
            case 6:
                ArrayList arrayList7 = this.conversationList;
                Activity activity7 = this.activity;
                String str7 = this.placement;
                Map map7 = this.adInfo;
                Function1 adCallback7 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList7.size()) {
                    ((ScheduledMessage) arrayList7.get(i)).setAdListItem(adInListModel);
                    ((ScheduledMessage) arrayList7.get(i)).setAdLoaded(true);
                    ((ScheduledMessage) arrayList7.get(i)).setAdRequested(false);
                    ((ScheduledMessage) arrayList7.get(i)).setNativeAdGotFailed(true);
                    InteropUtils.updateAdItem(arrayList7, i, "conversationList[pos]", map7, i, i, adCallback7);
                }
                Iterator it7 = arrayList7.iterator();
                int i8 = 0;
                while (true) {
                    if (!it7.hasNext()) {
                        i8 = -1;
                        break;
                    }
                    ScheduledMessage message = (ScheduledMessage) it7.next();
                    if (Intrinsics.areEqual(message.isAd(), "AD") && !message.isAdLoaded()) {
                        break;
                    }
                    i8++;
                }
                if ((i8 >= 0 && arrayList7.size() > i8 && !((ScheduledMessage) arrayList7.get(i8)).isAdRequested() && !((ScheduledMessage) arrayList7.get(i8)).isAdLoaded()) != false) {
                    ((ScheduledMessage) arrayList7.get(i8)).setAdRequested(true);
                    boolean booleanValue7 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem7 = ((ScheduledMessage) arrayList7.get(i8)).getAdListItem();
                    AdInListCallback adInListCallback13 = new AdInListCallback(arrayList7, map7, adCallback7, 12);
                    final AdInListCallback adInListCallback14 = new AdInListCallback(arrayList7, map7, adCallback7, 13);
                    AdHelperKt.loadNativeInList(activity7, str7, booleanValue7, adListItem7, i8, adInListCallback13, adInListCallback14);
                    return;
                }
                return;
            // Trace: an empty list with position 0 skips the store because 0 is not below size 0.
            // The search ends at -1, and the method returns without a load. Otherwise it chains
            // child variants 14 and 15.
            case 7:
                ArrayList arrayList8 = this.conversationList;
                Activity activity8 = this.activity;
                String str8 = this.placement;
                Map map8 = this.adInfo;
                Function1 adCallback8 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList8.size()) {
                    ((ScheduledMessage) arrayList8.get(i)).setAdListItem(adInListModel);
                    ((ScheduledMessage) arrayList8.get(i)).setAdLoaded(true);
                    ((ScheduledMessage) arrayList8.get(i)).setAdRequested(false);
                    ((ScheduledMessage) arrayList8.get(i)).setNativeAdGotFailed(false);
                    InteropUtils.updateAdItem(arrayList8, i, "conversationList[pos]", map8, i, i, adCallback8);
                }
                Iterator it8 = arrayList8.iterator();
                int i9 = 0;
                while (true) {
                    if (!it8.hasNext()) {
                        i9 = -1;
                        break;
                    }
                    ScheduledMessage message = (ScheduledMessage) it8.next();
                    if (Intrinsics.areEqual(message.isAd(), "AD") && !message.isAdLoaded()) {
                        break;
                    }
                    i9++;
                }
                if ((i9 >= 0 && arrayList8.size() > i9 && !((ScheduledMessage) arrayList8.get(i9)).isAdRequested() && !((ScheduledMessage) arrayList8.get(i9)).isAdLoaded()) != false) {
                    ((ScheduledMessage) arrayList8.get(i9)).setAdRequested(true);
                    boolean booleanValue8 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem8 = ((ScheduledMessage) arrayList8.get(i9)).getAdListItem();
                    AdInListCallback adInListCallback15 = new AdInListCallback(arrayList8, map8, adCallback8, 14);
                    final AdInListCallback adInListCallback16 = new AdInListCallback(arrayList8, map8, adCallback8, 15);
                    AdHelperKt.loadNativeInList(activity8, str8, booleanValue8, adListItem8, i9, adInListCallback15, adInListCallback16);
                    return;
                }
                return;
            // Starred branch chaining loadInlineBannerInList with child variants 16 and 17.
            case 8:
                ArrayList arrayList9 = this.conversationList;
                Activity activity9 = this.activity;
                String str9 = this.placement;
                Map map9 = this.adInfo;
                Function1 adCallback9 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList9.size()) {
                    ((Starred) arrayList9.get(i)).setAdListItem(adInListModel);
                    ((Starred) arrayList9.get(i)).setAdLoaded(true);
                    ((Starred) arrayList9.get(i)).setAdRequested(false);
                    ((Starred) arrayList9.get(i)).setNativeAdGotFailed(true);
                    // The string argument is the same fixed literal in the Starred and
                    // ScheduledMessage branches; it is not built from the element.
                    InteropUtils.updateAdItem(arrayList9, i, "conversationList[pos]", map9, i, i, adCallback9);
                }
                Iterator it9 = arrayList9.iterator();
                int i10 = 0;
                while (true) {
                    if (!it9.hasNext()) {
                        i10 = -1;
                        break;
                    }
                    Starred starred = (Starred) it9.next();
                    if (Intrinsics.areEqual(starred.isAd(), "AD") && !starred.isAdLoaded()) {
                        break;
                    }
                    i10++;
                }
                if ((i10 >= 0 && arrayList9.size() > i10 && !((Starred) arrayList9.get(i10)).isAdRequested() && !((Starred) arrayList9.get(i10)).isAdLoaded()) != false) {
                    ((Starred) arrayList9.get(i10)).setAdRequested(true);
                    boolean booleanValue9 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem9 = ((Starred) arrayList9.get(i10)).getAdListItem();
                    AdInListCallback adInListCallback17 = new AdInListCallback(arrayList9, map9, adCallback9, 16);
                    final AdInListCallback adInListCallback18 = new AdInListCallback(arrayList9, map9, adCallback9, 17);
                    AdHelperKt.loadInlineBannerInList(activity9, str9, booleanValue9, adListItem9, i10, adInListCallback17, adInListCallback18);
                    return;
                }
                return;
            // Starred branch chaining loadInlineBannerInList with child variants 18 and 19.
            case 9:
                ArrayList arrayList10 = this.conversationList;
                Activity activity10 = this.activity;
                String str10 = this.placement;
                Map map10 = this.adInfo;
                Function1 adCallback10 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList10.size()) {
                    ((Starred) arrayList10.get(i)).setAdListItem(adInListModel);
                    ((Starred) arrayList10.get(i)).setAdLoaded(true);
                    ((Starred) arrayList10.get(i)).setAdRequested(false);
                    ((Starred) arrayList10.get(i)).setNativeAdGotFailed(false);
                    InteropUtils.updateAdItem(arrayList10, i, "conversationList[pos]", map10, i, i, adCallback10);
                }
                Iterator it10 = arrayList10.iterator();
                int i11 = 0;
                while (true) {
                    if (!it10.hasNext()) {
                        i11 = -1;
                        break;
                    }
                    Starred starred = (Starred) it10.next();
                    if (Intrinsics.areEqual(starred.isAd(), "AD") && !starred.isAdLoaded()) {
                        break;
                    }
                    i11++;
                }
                if ((i11 >= 0 && arrayList10.size() > i11 && !((Starred) arrayList10.get(i11)).isAdRequested() && !((Starred) arrayList10.get(i11)).isAdLoaded()) != false) {
                    ((Starred) arrayList10.get(i11)).setAdRequested(true);
                    boolean booleanValue10 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem10 = ((Starred) arrayList10.get(i11)).getAdListItem();
                    AdInListCallback adInListCallback19 = new AdInListCallback(arrayList10, map10, adCallback10, 18);
                    final AdInListCallback adInListCallback20 = new AdInListCallback(arrayList10, map10, adCallback10, 19);
                    AdHelperKt.loadInlineBannerInList(activity10, str10, booleanValue10, adListItem10, i11, adInListCallback19, adInListCallback20);
                    return;
                }
                return;
            // Starred branch chaining loadNativeInList with child variants 20 and 21.
            case 10:
                ArrayList arrayList11 = this.conversationList;
                Activity activity11 = this.activity;
                String str11 = this.placement;
                Map map11 = this.adInfo;
                Function1 adCallback11 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList11.size()) {
                    ((Starred) arrayList11.get(i)).setAdListItem(adInListModel);
                    ((Starred) arrayList11.get(i)).setAdLoaded(true);
                    ((Starred) arrayList11.get(i)).setAdRequested(false);
                    ((Starred) arrayList11.get(i)).setNativeAdGotFailed(true);
                    InteropUtils.updateAdItem(arrayList11, i, "conversationList[pos]", map11, i, i, adCallback11);
                }
                Iterator it11 = arrayList11.iterator();
                int i12 = 0;
                while (true) {
                    if (!it11.hasNext()) {
                        i12 = -1;
                        break;
                    }
                    Starred starred = (Starred) it11.next();
                    if (Intrinsics.areEqual(starred.isAd(), "AD") && !starred.isAdLoaded()) {
                        break;
                    }
                    i12++;
                }
                if ((i12 >= 0 && arrayList11.size() > i12 && !((Starred) arrayList11.get(i12)).isAdRequested() && !((Starred) arrayList11.get(i12)).isAdLoaded()) != false) {
                    ((Starred) arrayList11.get(i12)).setAdRequested(true);
                    boolean booleanValue11 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem11 = ((Starred) arrayList11.get(i12)).getAdListItem();
                    AdInListCallback adInListCallback21 = new AdInListCallback(arrayList11, map11, adCallback11, 20);
                    final AdInListCallback adInListCallback22 = new AdInListCallback(arrayList11, map11, adCallback11, 21);
                    AdHelperKt.loadNativeInList(activity11, str11, booleanValue11, adListItem11, i12, adInListCallback21, adInListCallback22);
                    return;
                }
                return;
            // Handles 11 and above and every negative variant. Its child variants are always 22
            // and 23, whatever the variant value.
            default:
                ArrayList arrayList12 = this.conversationList;
                Activity activity12 = this.activity;
                String str12 = this.placement;
                Map map12 = this.adInfo;
                Function1 adCallback12 = this.adCallback;
                if (adInListModel != null && i >= 0 && i < arrayList12.size()) {
                    ((Starred) arrayList12.get(i)).setAdListItem(adInListModel);
                    ((Starred) arrayList12.get(i)).setAdLoaded(true);
                    ((Starred) arrayList12.get(i)).setAdRequested(false);
                    ((Starred) arrayList12.get(i)).setNativeAdGotFailed(false);
                    InteropUtils.updateAdItem(arrayList12, i, "conversationList[pos]", map12, i, i, adCallback12);
                }
                Iterator it12 = arrayList12.iterator();
                int i13 = 0;
                while (true) {
                    if (!it12.hasNext()) {
                        i13 = -1;
                        break;
                    }
                    Starred starred = (Starred) it12.next();
                    if (Intrinsics.areEqual(starred.isAd(), "AD") && !starred.isAdLoaded()) {
                        break;
                    }
                    i13++;
                }
                // Same test as the numbered branches. For variant 15 or -1 it marks the first free
                // Starred slot exactly as case 10 would.
                if ((i13 >= 0 && arrayList12.size() > i13 && !((Starred) arrayList12.get(i13)).isAdRequested() && !((Starred) arrayList12.get(i13)).isAdLoaded()) != false) {
                    ((Starred) arrayList12.get(i13)).setAdRequested(true);
                    boolean booleanValue12 = ((Boolean) AppHelpers.getListNativeAdControl().isEnabled()).booleanValue();
                    AdInListDataModel adListItem12 = ((Starred) arrayList12.get(i13)).getAdListItem();
                    AdInListCallback adInListCallback23 = new AdInListCallback(arrayList12, map12, adCallback12, 22);
                    final AdInListCallback adInListCallback24 = new AdInListCallback(arrayList12, map12, adCallback12, 23);
                    AdHelperKt.loadNativeInList(activity12, str12, booleanValue12, adListItem12, i13, adInListCallback23, adInListCallback24);
                    return;
                }
                return;
        }
    }
}
