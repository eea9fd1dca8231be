/*
 * Writes the outcome of an in-list ad load into one row of a shared list and records which row
 * changed. A caller builds the object with the row list, an extras map, a callback and a set of
 * touched positions, then invokes it with an ad model and a position. invoke unboxes the position
 * and hands both to applyAd. applyAd picks the row type and the loaded or failed state from kind,
 * stamps the ad onto the row, calls InteropUtils.updateAdPosition with the list, extras and
 * callback, and then adds the position to updatedPositions. The constructor stores the list, map
 * and set as given, so later changes show up for whoever passed them in.
 */
package sms.app.messages.app.message.box.message.adlist.callback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.base_module.model.Starred;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.paywall.AdCallback;
import sms.app.messages.app.message.box.message.me.util2.InteropUtils;

/**
 * Extends Kotlin's Lambda and implements Function2, so it can be passed wherever a two-argument
 * Kotlin function returning Unit is expected.
 */
public final class AdPlacementCallback extends Lambda implements Function2 {
    /**
     * Chooses both the element type the list is cast to and the flag values written. Values
     * outside 0..10 fall to the default branch, which treats rows as Starred and marks them
     * loaded.
     */
    public final int kind;
    /**
     * Holds Conversation, ScheduledMessage or Starred rows depending on kind. The cast is
     * unchecked, so a list of the wrong element type fails with ClassCastException only when a row
     * is read.
     */
    public final ArrayList conversationList;
    /**
     * Passed through unchanged to updateAdPosition; this class never reads it.
     */
    public final Map extras;
    /**
     * Stored from the AdCallback constructor argument and forwarded to updateAdPosition; this
     * class never calls it directly.
     */
    public final Function1 callback;
    /**
     * Collects each position written by applyAd. Being a set, it keeps a position written twice
     * only once. Positions rejected by the guards are never added.
     */
    public final HashSet updatedPositions;

    /**
     * The kind selects the row type (0-3 Conversation, 4-7 ScheduledMessage, otherwise Starred);
     * even kinds mark the ad as failed, odd kinds as loaded.
     */
    public AdPlacementCallback(ArrayList conversationList, Map extras, AdCallback callback, HashSet updatedPositions, int kind) {
        // Arity 2 matches the two arguments taken by invoke.
        super(2);
        this.kind = kind;
        this.conversationList = conversationList;
        this.extras = extras;
        this.callback = callback;
        this.updatedPositions = updatedPositions;
    }

    @Override
    public final Object invoke(Object adModel, Object posObj) {
        // Every branch does the same thing, so kind only matters inside applyAd. A null posObj
        // throws NullPointerException on unboxing. An ad of another type throws
        // ClassCastException, while a null ad passes the cast and is then ignored by applyAd.
        switch (kind) {
            case 0:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 1:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 2:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 3:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 4:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 5:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 6:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 7:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 8:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 9:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            case 10:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
            default:
                applyAd((AdInListDataModel) adModel, ((Number) posObj).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Every branch follows the same steps: reject a null ad or an out-of-range position, set the
     * ad and three state flags on the row, report to updateAdPosition, then record the position.
     * For example, with a list of 3 rows, pos 3 or pos -1 returns before anything changes.
     */
    public final void applyAd(AdInListDataModel adModel, int pos) {
        switch (kind) {
            case 0: {
                if (adModel == null || pos < 0) return;
                ArrayList<Conversation> list = (ArrayList<Conversation>) conversationList;
                if (pos >= list.size()) return;
                Conversation adListData = list.get(pos);
                // Because the ad and flags are written before updateAdPosition, that call sees the
                // row in its final state.
                adListData.setAdListItem(adModel);
                // Failed outcome: adLoaded false and nativeAdGotFailed true. adRequested is
                // cleared in both outcomes.
                adListData.setAdLoaded(false);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(true);
                ArrayList<Conversation> list2 = (ArrayList<Conversation>) conversationList;
                // Failed branches pass the label "conversationList[posNew]" and loaded branches
                // pass "conversationList[pos]". pos is given for both index arguments.
                InteropUtils.updateAdPosition(list2, pos, "conversationList[posNew]", extras, pos, pos, callback);
                // Added only after updateAdPosition returns, so an exception thrown there leaves
                // the position unrecorded.
                updatedPositions.add(pos);
                return;
            }
            case 1: {
                if (adModel == null || pos < 0) return;
                ArrayList<Conversation> list = (ArrayList<Conversation>) conversationList;
                if (pos >= list.size()) return;
                Conversation adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                // Loaded outcome: adLoaded true and nativeAdGotFailed false, with adRequested
                // cleared.
                adListData.setAdLoaded(true);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(false);
                ArrayList<Conversation> list2 = (ArrayList<Conversation>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[pos]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            case 2: {
                if (adModel == null || pos < 0) return;
                ArrayList<Conversation> list = (ArrayList<Conversation>) conversationList;
                if (pos >= list.size()) return;
                Conversation adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(false);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(true);
                ArrayList<Conversation> list2 = (ArrayList<Conversation>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[posNew]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            case 3: {
                if (adModel == null || pos < 0) return;
                ArrayList<Conversation> list = (ArrayList<Conversation>) conversationList;
                if (pos >= list.size()) return;
                Conversation adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(true);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(false);
                ArrayList<Conversation> list2 = (ArrayList<Conversation>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[pos]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            case 4: {
                if (adModel == null || pos < 0) return;
                // Kinds 4 to 7 read the list as ScheduledMessage rows.
                ArrayList<ScheduledMessage> list = (ArrayList<ScheduledMessage>) conversationList;
                if (pos >= list.size()) return;
                ScheduledMessage adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(false);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(true);
                ArrayList<ScheduledMessage> list2 = (ArrayList<ScheduledMessage>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[posNew]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            case 5: {
                if (adModel == null || pos < 0) return;
                ArrayList<ScheduledMessage> list = (ArrayList<ScheduledMessage>) conversationList;
                if (pos >= list.size()) return;
                ScheduledMessage adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(true);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(false);
                ArrayList<ScheduledMessage> list2 = (ArrayList<ScheduledMessage>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[pos]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            case 6: {
                if (adModel == null || pos < 0) return;
                ArrayList<ScheduledMessage> list = (ArrayList<ScheduledMessage>) conversationList;
                if (pos >= list.size()) return;
                ScheduledMessage adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(false);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(true);
                ArrayList<ScheduledMessage> list2 = (ArrayList<ScheduledMessage>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[posNew]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            case 7: {
                if (adModel == null || pos < 0) return;
                ArrayList<ScheduledMessage> list = (ArrayList<ScheduledMessage>) conversationList;
                if (pos >= list.size()) return;
                ScheduledMessage adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(true);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(false);
                ArrayList<ScheduledMessage> list2 = (ArrayList<ScheduledMessage>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[pos]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            case 8: {
                if (adModel == null || pos < 0) return;
                // Kinds 8, 9 and 10 and the default branch read the list as Starred rows.
                ArrayList<Starred> list = (ArrayList<Starred>) conversationList;
                if (pos >= list.size()) return;
                Starred adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(false);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(true);
                ArrayList<Starred> list2 = (ArrayList<Starred>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[posNew]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            case 9: {
                if (adModel == null || pos < 0) return;
                ArrayList<Starred> list = (ArrayList<Starred>) conversationList;
                if (pos >= list.size()) return;
                Starred adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(true);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(false);
                ArrayList<Starred> list2 = (ArrayList<Starred>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[pos]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            case 10: {
                if (adModel == null || pos < 0) return;
                ArrayList<Starred> list = (ArrayList<Starred>) conversationList;
                if (pos >= list.size()) return;
                Starred adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(false);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(true);
                ArrayList<Starred> list2 = (ArrayList<Starred>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[posNew]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
            // Reached for kind 11 and for any other value outside 0..10, including negatives and
            // larger even values. It always writes the loaded state.
            default: {
                if (adModel == null || pos < 0) return;
                ArrayList<Starred> list = (ArrayList<Starred>) conversationList;
                if (pos >= list.size()) return;
                Starred adListData = list.get(pos);
                adListData.setAdListItem(adModel);
                adListData.setAdLoaded(true);
                adListData.setAdRequested(false);
                adListData.setNativeAdGotFailed(false);
                ArrayList<Starred> list2 = (ArrayList<Starred>) conversationList;
                InteropUtils.updateAdPosition(list2, pos, "conversationList[pos]", extras, pos, pos, callback);
                updatedPositions.add(pos);
                return;
            }
        }
    }
}
