/*
 * Writes the result of an in-list ad load onto one row of a list of Conversation, ScheduledMessage
 * or Starred items, acting as a two-argument Kotlin function. The caller fixes the row type and
 * the outcome through caseIndex at construction. Each later invoke call passes an ad model and a
 * position, which invoke unboxes and hands to applyAd. applyAd changes that row in place, setting
 * the ad and three status flags, and then passes the same list, the position, the map and the
 * callback to InteropUtils.updateItemAt. The list, map and callback are the caller's own
 * references, so anyone else holding the list sees the changed row.
 */
package sms.app.messages.app.message.box.message.adlist.callback;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.base_module.model.Starred;
import sms.app.messages.app.message.box.message.me.util2.InteropUtils;
import kotlin.jvm.internal.Lambda;

/**
 * Applies an in-list ad to the item at a position. Cases 0-7 hold conversations,
 * 8-15 scheduled messages and the rest starred items; even cases mark the ad as
 * failed, odd cases as loaded.
 */
public final class AdInListCallback extends Lambda implements Function2 {
    /**
     * Set once in the constructor and never reassigned. It alone decides which type the row is
     * cast to and whether it is marked loaded or failed. Values 0 to 22 each have a branch. Any
     * other value, negatives included, falls to the default, which casts to Starred and marks the
     * row loaded.
     */
    public final int caseIndex;
    /**
     * Raw list of rows, changed in place. The element at any position this object touches must be
     * of the type its case casts to, or the cast throws ClassCastException.
     */
    public final ArrayList list;
    /**
     * Never read in this class; it is only forwarded to InteropUtils.updateItemAt with the list
     * and position.
     */
    public final Map map;
    /**
     * Also only forwarded to InteropUtils.updateItemAt; this class never calls it.
     */
    public final Function1 function;

    /**
     * The parameter order differs from the field order: caseIndex comes last, after list, map and
     * function.
     */
    public AdInListCallback(ArrayList list, Map map, Function1 function, int caseIndex) {
        // Arity 2 tells the Kotlin Lambda base that this object takes two arguments, which matches
        // Function2 and the invoke override below.
        super(2);
        this.caseIndex = caseIndex;
        // Keeps the caller's list reference itself, so the rows applyAd changes are the caller's
        // own elements.
        this.list = list;
        this.map = map;
        this.function = function;
    }

    /**
     * Does nothing when ad is null or posNew is outside 0 to list.size() - 1. Otherwise it sets
     * the ad and three flags on that row, then calls updateItemAt once. Every branch sets
     * adRequested to false whatever the outcome, and loaded and failed are always set opposite to
     * each other.
     */
    public final void applyAd(AdInListDataModel ad, int posNew) {
        // Example: caseIndex 9 reaches the ScheduledMessage branch with loaded true and failed
        // false, and caseIndex 8 reaches the same type with loaded false and failed true.
        switch (caseIndex) {
            case 0:
                // A null ad leaves the row untouched and also skips the update call.
                if (ad != null) {
                    // The bounds check comes before any get, so an out-of-range position is
                    // ignored instead of throwing IndexOutOfBoundsException. With size 5,
                    // positions 0 to 4 pass, while 5 and -1 are skipped. An empty list lets no
                    // position through.
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Conversation) list.get(posNew)).setAdListItem(ad);
                        ((Conversation) list.get(posNew)).setAdLoaded(false);
                        ((Conversation) list.get(posNew)).setAdRequested(false);
                        ((Conversation) list.get(posNew)).setNativeAdGotFailed(true);
                        // Passes posNew in the second, fifth and sixth argument slots, with a
                        // fixed label string in the third. Every branch of this switch passes
                        // exactly these arguments, whatever the row type.
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            // Loaded outcome. Compared with case 0, only the loaded and failed values are swapped.
            case 1:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Conversation) list.get(posNew)).setAdListItem(ad);
                        ((Conversation) list.get(posNew)).setAdLoaded(true);
                        ((Conversation) list.get(posNew)).setAdRequested(false);
                        ((Conversation) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            // Cases 2, 4 and 6 do the same as case 0, and 3, 5 and 7 do the same as case 1, so the
            // eight Conversation values give only two distinct behaviours.
            case 2:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Conversation) list.get(posNew)).setAdListItem(ad);
                        ((Conversation) list.get(posNew)).setAdLoaded(false);
                        ((Conversation) list.get(posNew)).setAdRequested(false);
                        ((Conversation) list.get(posNew)).setNativeAdGotFailed(true);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 3:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Conversation) list.get(posNew)).setAdListItem(ad);
                        ((Conversation) list.get(posNew)).setAdLoaded(true);
                        ((Conversation) list.get(posNew)).setAdRequested(false);
                        ((Conversation) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 4:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Conversation) list.get(posNew)).setAdListItem(ad);
                        ((Conversation) list.get(posNew)).setAdLoaded(false);
                        ((Conversation) list.get(posNew)).setAdRequested(false);
                        ((Conversation) list.get(posNew)).setNativeAdGotFailed(true);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 5:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Conversation) list.get(posNew)).setAdListItem(ad);
                        ((Conversation) list.get(posNew)).setAdLoaded(true);
                        ((Conversation) list.get(posNew)).setAdRequested(false);
                        ((Conversation) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 6:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Conversation) list.get(posNew)).setAdListItem(ad);
                        ((Conversation) list.get(posNew)).setAdLoaded(false);
                        ((Conversation) list.get(posNew)).setAdRequested(false);
                        ((Conversation) list.get(posNew)).setNativeAdGotFailed(true);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            // Last Conversation case; from 8 on, the row is cast to a different type.
            case 7:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Conversation) list.get(posNew)).setAdListItem(ad);
                        ((Conversation) list.get(posNew)).setAdLoaded(true);
                        ((Conversation) list.get(posNew)).setAdRequested(false);
                        ((Conversation) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            // From here rows are cast to ScheduledMessage. If the element at posNew is a
            // Conversation, the first get-and-cast throws ClassCastException after the bounds
            // check has passed.
            case 8:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((ScheduledMessage) list.get(posNew)).setAdListItem(ad);
                        ((ScheduledMessage) list.get(posNew)).setAdLoaded(false);
                        ((ScheduledMessage) list.get(posNew)).setAdRequested(false);
                        ((ScheduledMessage) list.get(posNew)).setNativeAdGotFailed(true);
                        // Same update call as the Conversation branches; only the cast type above
                        // differs.
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 9:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((ScheduledMessage) list.get(posNew)).setAdListItem(ad);
                        ((ScheduledMessage) list.get(posNew)).setAdLoaded(true);
                        ((ScheduledMessage) list.get(posNew)).setAdRequested(false);
                        ((ScheduledMessage) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            // Cases 10, 12 and 14 do the same as case 8, and 11, 13 and 15 do the same as case 9.
            case 10:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((ScheduledMessage) list.get(posNew)).setAdListItem(ad);
                        ((ScheduledMessage) list.get(posNew)).setAdLoaded(false);
                        ((ScheduledMessage) list.get(posNew)).setAdRequested(false);
                        ((ScheduledMessage) list.get(posNew)).setNativeAdGotFailed(true);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 11:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((ScheduledMessage) list.get(posNew)).setAdListItem(ad);
                        ((ScheduledMessage) list.get(posNew)).setAdLoaded(true);
                        ((ScheduledMessage) list.get(posNew)).setAdRequested(false);
                        ((ScheduledMessage) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 12:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((ScheduledMessage) list.get(posNew)).setAdListItem(ad);
                        ((ScheduledMessage) list.get(posNew)).setAdLoaded(false);
                        ((ScheduledMessage) list.get(posNew)).setAdRequested(false);
                        ((ScheduledMessage) list.get(posNew)).setNativeAdGotFailed(true);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 13:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((ScheduledMessage) list.get(posNew)).setAdListItem(ad);
                        ((ScheduledMessage) list.get(posNew)).setAdLoaded(true);
                        ((ScheduledMessage) list.get(posNew)).setAdRequested(false);
                        ((ScheduledMessage) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 14:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((ScheduledMessage) list.get(posNew)).setAdListItem(ad);
                        ((ScheduledMessage) list.get(posNew)).setAdLoaded(false);
                        ((ScheduledMessage) list.get(posNew)).setAdRequested(false);
                        ((ScheduledMessage) list.get(posNew)).setNativeAdGotFailed(true);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 15:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((ScheduledMessage) list.get(posNew)).setAdListItem(ad);
                        ((ScheduledMessage) list.get(posNew)).setAdLoaded(true);
                        ((ScheduledMessage) list.get(posNew)).setAdRequested(false);
                        ((ScheduledMessage) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            // The Starred branches begin. As with the other types, even values from 16 to 22 mark
            // failure and odd ones mark success.
            case 16:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Starred) list.get(posNew)).setAdListItem(ad);
                        ((Starred) list.get(posNew)).setAdLoaded(false);
                        ((Starred) list.get(posNew)).setAdRequested(false);
                        ((Starred) list.get(posNew)).setNativeAdGotFailed(true);
                        // The update arguments do not depend on the row type, so this call matches
                        // every earlier one.
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 17:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Starred) list.get(posNew)).setAdListItem(ad);
                        ((Starred) list.get(posNew)).setAdLoaded(true);
                        ((Starred) list.get(posNew)).setAdRequested(false);
                        ((Starred) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 18:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Starred) list.get(posNew)).setAdListItem(ad);
                        ((Starred) list.get(posNew)).setAdLoaded(false);
                        ((Starred) list.get(posNew)).setAdRequested(false);
                        ((Starred) list.get(posNew)).setNativeAdGotFailed(true);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 19:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Starred) list.get(posNew)).setAdListItem(ad);
                        ((Starred) list.get(posNew)).setAdLoaded(true);
                        ((Starred) list.get(posNew)).setAdRequested(false);
                        ((Starred) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 20:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Starred) list.get(posNew)).setAdListItem(ad);
                        ((Starred) list.get(posNew)).setAdLoaded(false);
                        ((Starred) list.get(posNew)).setAdRequested(false);
                        ((Starred) list.get(posNew)).setNativeAdGotFailed(true);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            case 21:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Starred) list.get(posNew)).setAdListItem(ad);
                        ((Starred) list.get(posNew)).setAdLoaded(true);
                        ((Starred) list.get(posNew)).setAdRequested(false);
                        ((Starred) list.get(posNew)).setNativeAdGotFailed(false);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            // Last explicit failure case; 23 and every higher or negative value go to the default.
            case 22:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Starred) list.get(posNew)).setAdListItem(ad);
                        ((Starred) list.get(posNew)).setAdLoaded(false);
                        ((Starred) list.get(posNew)).setAdRequested(false);
                        ((Starred) list.get(posNew)).setNativeAdGotFailed(true);
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
            // Marks a Starred row as loaded whatever the parity of caseIndex. For example, 24 and
            // -2 behave like 23 and 21, not like the failing even cases.
            default:
                if (ad != null) {
                    if (posNew >= 0 && posNew < list.size()) {
                        ((Starred) list.get(posNew)).setAdListItem(ad);
                        ((Starred) list.get(posNew)).setAdLoaded(true);
                        ((Starred) list.get(posNew)).setAdRequested(false);
                        ((Starred) list.get(posNew)).setNativeAdGotFailed(false);
                        // Reached only when ad is non-null and posNew is in range, the same guard
                        // as every numbered case.
                        InteropUtils.updateItemAt(list, posNew, "conversationList[posNew]", map, posNew, posNew, function);
                    }
                }
                break;
        }
    }

    /**
     * Called with boxed arguments. It unboxes them, makes exactly one applyAd call and returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        // Throws ClassCastException if o1 is another type. A null o1 passes the cast and makes
        // applyAd do nothing.
        AdInListDataModel adinlistdatamodel = (AdInListDataModel) o1;
        // Accepts any Number. intValue truncates a fractional value, so 3.7 becomes position 3. A
        // null o2 throws NullPointerException here, before applyAd runs.
        int posNew = ((Number) o2).intValue();
        // Every branch, the default included, makes the same call, because applyAd does its own
        // switch on caseIndex.
        switch (caseIndex) {
            case 0:
                applyAd(adinlistdatamodel, posNew);
                // Unit.INSTANCE is Kotlin's no-value result and fills Function2's Object return
                // type.
                return Unit.INSTANCE;
            case 1:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 2:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 3:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 4:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 5:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 6:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 7:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 8:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 9:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 10:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 11:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 12:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 13:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 14:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 15:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 16:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 17:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 18:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 19:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 20:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 21:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            case 22:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
            // Covers values outside 0 to 22 and behaves exactly like every numbered case.
            default:
                applyAd(adinlistdatamodel, posNew);
                return Unit.INSTANCE;
        }
    }
}
