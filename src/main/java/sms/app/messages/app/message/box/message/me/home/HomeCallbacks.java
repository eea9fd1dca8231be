/*
 * Holds the home screen's callbacks in one function object, whose numeric id, fixed at
 * construction, picks the behavior each time it is invoked with a single argument. Cases cover the
 * search button, rebuilding the conversation list, swipe actions on a conversation, opening the
 * backup and schedule screens, copying an OTP, ad refreshes, the filter dialog, the
 * navigation-menu counters and the exit-dialog ad. Every branch works on the HomeActivity passed
 * in: its conversation list, its lateinit adapters and its preferences. Branches that change data
 * update the adapter's lists and then start a main-scope coroutine or notify the adapter so the
 * screen is redrawn.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.model.CategoryItem;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import sms.app.messages.app.message.box.message.me.ads3.AdHelperKt;
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.sending.ActionLambda;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.me.navigation.IntentSetup;
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter;
import sms.app.messages.app.message.box.message.me.adapters.NavigationAdapter;
import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog;
import sms.app.messages.app.message.box.message.me.swipe.SnackbarHelper;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel;
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;

/**
 * Extends the Kotlin Lambda base with arity 1, so instances can be handed to any Kotlin API
 * expecting a one-argument function; invoke dispatches on callbackId and every branch returns
 * Unit.INSTANCE.
 */
public final class HomeCallbacks extends Lambda implements Function1 {

    /**
     * Screen that every branch reads from and writes to; shared by all callbacks built for it.
     */
    public final HomeActivity activity;
    /**
     * Selects the branch in invoke and in the helper methods. Ids 0 to 13 have their own cases in
     * invoke; any other id falls to the exit-dialog ad branch.
     */
    public final int callbackId;

    public HomeCallbacks(HomeActivity homeActivity, int i) {
        // Arity 1 matches Function1, which Lambda reports through getArity.
        super(1);
        this.callbackId = i;
        this.activity = homeActivity;
    }

    /**
     * Reached from invoke for ids 5 and 7; id 5 takes the first case and every other id takes the
     * OTP-copy branch.
     */
    public final void onConversationAction(Conversation conversation) {
        int i = this.callbackId;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 5:
                Intrinsics.checkNotNullParameter(conversation, "conversation");
                homeActivity.getConversationList().add(conversation);
                // The conversation is already in the activity's list before the coroutine runs, so
                // the adapter update it performs can see it.
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ConversationAdapterUpdate(homeActivity, conversation, null), 3);
                break;
            default:
                // Id 7 lands here: the argument is a conversation whose OTP code is copied to the
                // clipboard.
                Intrinsics.checkNotNullParameter(conversation, "it");
                String cat = HomeActivity.getCat(homeActivity);
                // Maps the active category label to an analytics prefix by comparing it with the
                // localized category strings; a label matching none of them, such as a custom one,
                // falls back to "category_all". Example: when the current category equals
                // R.string.cat_otps the event becomes "category_otps_copy_otp".
                String str = Intrinsics.areEqual(cat, homeActivity.getResources().getString(R.string.cat_all)) ? "category_all" : Intrinsics.areEqual(cat, homeActivity.getResources().getString(R.string.cat_personal)) ? "category_personal" : Intrinsics.areEqual(cat, homeActivity.getResources().getString(R.string.cat_transaction)) ? "category_transaction" : Intrinsics.areEqual(cat, homeActivity.getResources().getString(R.string.cat_offers)) ? "category_offers" : Intrinsics.areEqual(cat, homeActivity.getResources().getString(R.string.cat_otps)) ? "category_otps" : "category_all";
                AppUtilsKt.logEvent(str.concat("_copy_otp"), "click", "home", false);
                AppHelpers.copyToClipboard(homeActivity, conversation.getOtpCode());
                // Android 13 (API 33) and later show their own confirmation when something is
                // copied to the clipboard, so the toast is only raised on older versions.
                if (Build.VERSION.SDK_INT < 33) {
                    String string = homeActivity.getResources().getString(R.string.toast_copied);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.toast_copied)");
                    AppHelpers.showToast(homeActivity, string);
                    break;
                }
                break;
        }
    }

    /**
     * Rebuilds the adapter's conversation list from a freshly loaded list. Id 1 is the plain
     * reload path and every other id, in practice 6, is the filtered reload that also applies the
     * category filter.
     */
    public final void refreshConversations(ArrayList arrayList) {
        List arrayList2;
        int i = this.callbackId;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(arrayList, "convList");
                // With the unread filter on, the thread that was just open is marked read in the
                // activity's list, so it is not still flagged unread after the user has viewed it.
                if (HomeActivity.isUnreadFilterOn(homeActivity)) {
                    Iterable iterable = homeActivity.getConversationList();
                    Collection arrayList3 = new ArrayList();
                    for (Object obj : iterable) {
                        if (((Conversation) obj).getId() == HomeActivity.getOpenThreadId(homeActivity)) {
                            arrayList3.add(obj);
                        }
                    }
                    Iterator it = ((ArrayList) arrayList3).iterator();
                    while (it.hasNext()) {
                        ((Conversation) it.next()).setUnread(false);
                    }
                }
                // The adapter is a lateinit property; if it has not been assigned yet the Kotlin
                // intrinsic throws UninitializedPropertyAccessException, and the following throw
                // is never reached.
                ConversationListAdapter conversationAdapter = HomeActivity.getConversationAdapter(homeActivity);
                if (conversationAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                    throw null;
                }
                // Cleared in place rather than replaced, because the adapter keeps this same list
                // object.
                ArrayList<Conversation> conversationList = conversationAdapter.getConversationList();
                conversationList.clear();
                ConversationListAdapter conversationAdapter2 = HomeActivity.getConversationAdapter(homeActivity);
                if (conversationAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                    throw null;
                }
                ArrayList<Conversation> conversationList2 = conversationAdapter2.getConversationList();
                Collection arrayList4 = new ArrayList();
                // Keeps only conversations whose archived flag matches the current menu: the
                // archive view shows archived threads only and the inbox view non-archived ones
                // only.
                for (Object obj2 : arrayList) {
                    if (((Conversation) obj2).getArchived() == homeActivity.isArchiveMenu()) {
                        arrayList4.add(obj2);
                    }
                }
                // The filtered result is copied into a new list before being added, so the
                // adapter's list never shares storage with the temporary one.
                conversationList2.addAll(new ArrayList((ArrayList) arrayList4));
                // When this preference is set, the activity reruns its auto-delete pass over the
                // list that was just loaded.
                if (homeActivity.getAppPreference().getBoolean("autoDeleteServiceStop")) {
                    HomeActivity.refreshConversationsForAutoDelete(homeActivity);
                }
                // The shimmer coroutine starts last, after the adapter's data has been replaced.
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ShimmerHideCoroutine(homeActivity, null), 3);
                return;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "convList");
                ConversationListAdapter conversationAdapter3 = HomeActivity.getConversationAdapter(homeActivity);
                if (conversationAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                    throw null;
                }
                ArrayList<Conversation> conversationList3 = conversationAdapter3.getConversationList();
                // The old entries are dropped before either filter runs, so an empty input leaves
                // an empty list.
                conversationList3.clear();
                // The category filter is applied only when both dates are set; with only one date,
                // or none, just the archive filter is used.
                if (HomeActivity.getStartDate(homeActivity) != null && HomeActivity.getEndDate(homeActivity) != null) {
                    Collection arrayList5 = new ArrayList();
                    for (Object obj3 : arrayList) {
                        if (((Conversation) obj3).getArchived() == homeActivity.isArchiveMenu()) {
                            arrayList5.add(obj3);
                        }
                    }
                    arrayList2 = HomeActivity.filterByCategory((ArrayList) arrayList5, HomeActivity.getCheckedItem(homeActivity));
                } else {
                    Collection arrayList6 = new ArrayList();
                    for (Object obj4 : arrayList) {
                        if (((Conversation) obj4).getArchived() == homeActivity.isArchiveMenu()) {
                            arrayList6.add(obj4);
                        }
                    }
                    arrayList2 = (ArrayList) arrayList6;
                }
                ConversationListAdapter conversationAdapter4 = HomeActivity.getConversationAdapter(homeActivity);
                if (conversationAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                    throw null;
                }
                conversationAdapter4.getConversationList().addAll(arrayList2);
                // Started after the adapter's list has been refilled, so the coroutine works on
                // the new contents.
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new FilterConversationsCoroutine(homeActivity, null), 3);
                return;
        }
    }

    /**
     * Stores a new count on the activity and pushes it to the navigation adapter: id 12 updates
     * the message count and any other id, in practice 13, updates the archive count.
     */
    public final void updateNavMenu(Integer num) {
        int i = this.callbackId;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 12:
                Intrinsics.checkNotNullExpressionValue(num, "it");
                // The count is first stored on the activity and then read back through its getter,
                // so the adapter receives the value the activity keeps rather than the raw
                // argument.
                HomeActivity.setMessageCount(num, homeActivity);
                NavigationAdapter navigationAdapter = HomeActivity.getNavMenuAdapter(homeActivity);
                if (navigationAdapter != null) {
                    navigationAdapter.setMessageSize(HomeActivity.getMessageSize(homeActivity));
                    return;
                } else {
                    // The navigation adapter is lateinit; calling this before it is set throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("navMenuAdapter");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullExpressionValue(num, "it");
                HomeActivity.setArchiveCount(num, homeActivity);
                NavigationAdapter navigationAdapter2 = HomeActivity.getNavMenuAdapter(homeActivity);
                if (navigationAdapter2 != null) {
                    navigationAdapter2.setArchiveMessageSize(HomeActivity.getArchiveCount(homeActivity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navMenuAdapter");
                    throw null;
                }
        }
    }

    /**
     * Opens the backup or schedule screen. Each case applies its own IntentSetup to the new intent
     * before starting it; id 11, or any id without a case here, opens the backup screen with the
     * alternate setup.
     */
    public final void openActivity(boolean z) {
        int i = this.callbackId;
        Context context = this.activity;
        switch (i) {
            case 3: {
                // The setup object's invoke fills in the intent's extras or flags, so it must run
                // before startActivity.
                IntentSetup intentSetup = IntentSetup.BACKUP_SETUP;
                Intent intent = new Intent(context, BackupActivity.class);
                intentSetup.invoke(intent);
                context.startActivity(intent, null);
                return;
            }
            case 4: {
                IntentSetup intentSetup = IntentSetup.SCHEDULE_SETUP;
                Intent intent = new Intent(context, ScheduleActivity.class);
                intentSetup.invoke(intent);
                context.startActivity(intent, null);
                return;
            }
            case 10: {
                IntentSetup intentSetup = IntentSetup.SCHEDULE_SETUP_ALT;
                Intent intent = new Intent(context, ScheduleActivity.class);
                intentSetup.invoke(intent);
                context.startActivity(intent, null);
                return;
            }
            default: {
                IntentSetup intentSetup = IntentSetup.BACKUP_SETUP_ALT;
                Intent intent = new Intent(context, BackupActivity.class);
                intentSetup.invoke(intent);
                context.startActivity(intent, null);
                return;
            }
        }
    }

    /**
     * Dispatches one call on callbackId. The argument's runtime type differs by id: a View for 0,
     * a list for 1 and 6, a CategoryItem for 2, a Boolean for 3, 4, 10 and 11, a Conversation for
     * 5 and 7, a Number for 8, a MenuItem for 9, an Integer for 12 and 13, and a FrameLayout
     * otherwise. A wrong type fails with ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2 = obj;
        int i = this.callbackId;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj2, "it");
                // Search is blocked while a sync is running; the user gets a wait toast and
                // nothing opens.
                if (HomeActivity.isSyncInProgress(homeActivity)) {
                    String string = homeActivity.getResources().getString(R.string.sync_progress_wait);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.sync_progress_wait)");
                    AppHelpers.showToast(homeActivity, string);
                } else {
                    AppUtilsKt.logEvent("top_search", "click", "home", false);
                    // The search screen opens only when the app is the default SMS app and holds
                    // both SMS and contacts permission; if any check fails, the click is logged
                    // but nothing else happens.
                    if (new AndroidPermissionChecker(homeActivity).isDefaultSmsApp() && new AndroidPermissionChecker(homeActivity).hasSmsPermission() && new AndroidPermissionChecker(homeActivity).hasContactsPermission()) {
                        homeActivity.startActivity(new Intent(homeActivity, SearchActivity.class));
                        homeActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                refreshConversations((ArrayList) obj2);
                return Unit.INSTANCE;
            // Swipe on a conversation row: the item carries the conversation id and the swipe
            // direction, and the preference for that direction selects the action.
            case 2:
                CategoryItem categoryItem = (CategoryItem) obj2;
                Long l = (Long) categoryItem.getId();
                int intValue = ((Number) categoryItem.getSwipeDirection()).intValue();
                SnackbarHelper swipeCallback = homeActivity.swipeCallback;
                if (swipeCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeCallback");
                    throw null;
                }
                // Acts only when the swipe helper reports state 0 and an id is present. The reset
                // item posted at the end has a null id, so if it is observed again it does
                // nothing.
                if (swipeCallback.getSwipeState() == 0 && l != null) {
                    // Direction 8 reads the "swipeRight" preference; any other direction reads
                    // "swipeLeft".
                    int i2 = intValue == 8 ? homeActivity.getAppPreference().getInt("swipeRight") : homeActivity.getAppPreference().getInt("swipeLeft");
                    // Action codes: 1 toggles archive, 2 asks to confirm a delete, 3 places a
                    // call, 4 marks the thread read and 5 marks it unread. Any other code does
                    // nothing except clear the swipe item.
                    if (i2 == 1) {
                        HomeActivity.toggleArchive(homeActivity, l);
                    } else if (i2 != 2) {
                        boolean z = true;
                        // Call action: looks up the conversation by id in the activity's list; if
                        // none matches, both the conversation and the recipient stay null.
                        if (i2 == 3) {
                            Iterator it = homeActivity.getConversationList().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    obj2 = null;
                                    break;
                                }
                                obj2 = it.next();
                                if (((Conversation) obj2).getId() == l.longValue()) {
                                    break;
                                }
                            }
                            Conversation conversation = (Conversation) obj2;
                            Recipient recipient = (conversation != null && conversation.getRecipients() != null) ? (Recipient) CollectionUtils.firstOrNull(conversation.getRecipients()) : null;
                            // Two checks must pass before calling: the first recipient must
                            // support calls, and the thread must have exactly one recipient. A
                            // group thread with three recipients, for example, gets the "call not
                            // supported" toast.
                            if (!ActionBarHelper.isCallUnsupported(recipient)) {
                                boolean z2 = conversation != null && conversation.getRecipients() != null && conversation.getRecipients().size() == 1;
                                if (!z2) {
                                    z = false;
                                }
                                if (z) {
                                    // The call runs on the background scope with the conversation
                                    // id and the conversation found above.
                                    CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new HomeConversationSendCoroutine(homeActivity, l, conversation, null), 3);
                                } else {
                                    String string2 = homeActivity.getResources().getString(R.string.call_not_supported);
                                    Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.call_not_supported)");
                                    AppHelpers.showToast(homeActivity, string2);
                                }
                            } else {
                                String string3 = homeActivity.getResources().getString(R.string.call_not_supported);
                                Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.call_not_supported)");
                                AppHelpers.showToast(homeActivity, string3);
                            }
                            // Logged whether or not the call was placed.
                            AppUtilsKt.logEvent("swipe_actions_call", "swipe", "home", false);
                        } else if (i2 == 4) {
                            AppUtilsKt.logEvent("swipe_actions_read", "swipe", "home", false);
                            HomeViewModel homeViewModel = homeActivity.getHomeViewModel();
                            Iterable iterable = homeActivity.getConversationList();
                            Collection arrayList = new ArrayList();
                            for (Object obj3 : iterable) {
                                if (((Conversation) obj3).getId() == l.longValue()) {
                                    arrayList.add(obj3);
                                }
                            }
                            // Persists the read state for the matching conversations through the
                            // view model; a copy of the match list is passed in.
                            homeViewModel.updateReadState(homeActivity, new ArrayList<>((ArrayList) arrayList), true);
                            Iterable iterable2 = homeActivity.getConversationList();
                            Collection arrayList2 = new ArrayList();
                            for (Object obj4 : iterable2) {
                                if (((Conversation) obj4).getId() == l.longValue()) {
                                    arrayList2.add(obj4);
                                }
                            }
                            // Also updates the activity's in-memory objects, unread flag and
                            // unread count, so the row shows as read before any reload.
                            Iterator it2 = ((ArrayList) arrayList2).iterator();
                            while (it2.hasNext()) {
                                Conversation conversation2 = (Conversation) it2.next();
                                conversation2.setUnread(false);
                                conversation2.setUnReadMessageCount(0);
                            }
                            ConversationListAdapter conversationAdapter = HomeActivity.getConversationAdapter(homeActivity);
                            if (conversationAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                                throw null;
                            }
                            // Looks for the conversation in the adapter's filtered list, the one
                            // the rows are drawn from; if the thread is not shown under the
                            // current filter, no row is refreshed.
                            Iterable iterable3 = conversationAdapter.getFilterConversationList();
                            Collection arrayList3 = new ArrayList();
                            for (Object obj5 : iterable3) {
                                if (((Conversation) obj5).getId() == l.longValue()) {
                                    arrayList3.add(obj5);
                                }
                            }
                            ArrayList arrayList4 = (ArrayList) arrayList3;
                            if (!arrayList4.isEmpty()) {
                                ConversationListAdapter conversationAdapter2 = HomeActivity.getConversationAdapter(homeActivity);
                                if (conversationAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                                    throw null;
                                }
                                // The index in the filtered list is the row position, so only that
                                // row is redrawn, not the whole list.
                                int indexOf = conversationAdapter2.getFilterConversationList().indexOf(arrayList4.get(0));
                                ConversationListAdapter conversationAdapter3 = HomeActivity.getConversationAdapter(homeActivity);
                                if (conversationAdapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                                    throw null;
                                }
                                conversationAdapter3.notifyItemChanged(indexOf);
                            }
                        } else if (i2 == 5) {
                            AppUtilsKt.logEvent("swipe_actions_unread", "swipe", "home", false);
                            HomeViewModel homeViewModel2 = homeActivity.getHomeViewModel();
                            Iterable iterable4 = homeActivity.getConversationList();
                            Collection arrayList5 = new ArrayList();
                            for (Object obj6 : iterable4) {
                                if (((Conversation) obj6).getId() == l.longValue()) {
                                    arrayList5.add(obj6);
                                }
                            }
                            // Mirrors the read action with false. Locally only the unread flag is
                            // set; the unread message count is left as it is.
                            homeViewModel2.updateReadState(homeActivity, new ArrayList<>((ArrayList) arrayList5), false);
                            Iterable iterable5 = homeActivity.getConversationList();
                            Collection arrayList6 = new ArrayList();
                            for (Object obj7 : iterable5) {
                                if (((Conversation) obj7).getId() == l.longValue()) {
                                    arrayList6.add(obj7);
                                }
                            }
                            Iterator it3 = ((ArrayList) arrayList6).iterator();
                            while (it3.hasNext()) {
                                ((Conversation) it3.next()).setUnread(true);
                            }
                            ConversationListAdapter conversationAdapter4 = HomeActivity.getConversationAdapter(homeActivity);
                            if (conversationAdapter4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                                throw null;
                            }
                            Iterable iterable6 = conversationAdapter4.getFilterConversationList();
                            Collection arrayList7 = new ArrayList();
                            for (Object obj8 : iterable6) {
                                if (((Conversation) obj8).getId() == l.longValue()) {
                                    arrayList7.add(obj8);
                                }
                            }
                            ArrayList arrayList8 = (ArrayList) arrayList7;
                            if (!arrayList8.isEmpty()) {
                                ConversationListAdapter conversationAdapter5 = HomeActivity.getConversationAdapter(homeActivity);
                                if (conversationAdapter5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                                    throw null;
                                }
                                int indexOf2 = conversationAdapter5.getFilterConversationList().indexOf(arrayList8.get(0));
                                ConversationListAdapter conversationAdapter6 = HomeActivity.getConversationAdapter(homeActivity);
                                if (conversationAdapter6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                                    throw null;
                                }
                                conversationAdapter6.notifyItemChanged(indexOf2);
                            }
                        }
                    } else {
                        // Delete action: collects the matching conversations and their ids, then
                        // lets the activity's confirmation dialog decide whether to delete them.
                        Iterable iterable7 = homeActivity.getConversationList();
                        Collection arrayList9 = new ArrayList();
                        for (Object obj9 : iterable7) {
                            if (((Conversation) obj9).getId() == l.longValue()) {
                                arrayList9.add(obj9);
                            }
                        }
                        ArrayList arrayList10 = (ArrayList) arrayList9;
                        // Pre-sizes the id list from the match list's size, giving one id per
                        // matched conversation in the same order.
                        ArrayList arrayList11 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList10));
                        Iterator it4 = arrayList10.iterator();
                        while (it4.hasNext()) {
                            arrayList11.add(Long.valueOf(((Conversation) it4.next()).getId()));
                        }
                        homeActivity.showDeleteConfirmDialog(new ArrayList<>(arrayList11), new ArrayList<>(arrayList10));
                        AppUtilsKt.logEvent("swipe_actions_delete", "swipe", "home", false);
                    }
                    // Clears the pending swipe in the view model once the action has been handled,
                    // so the same swipe is not applied twice.
                    homeActivity.getHomeViewModel().setSwipeItem(new CategoryItem(null, 0));
                }
                return Unit.INSTANCE;
            case 3:
                openActivity(((Boolean) obj2).booleanValue());
                return Unit.INSTANCE;
            case 4:
                openActivity(((Boolean) obj2).booleanValue());
                return Unit.INSTANCE;
            // Ids 5 and 7 share onConversationAction, which chooses between adding a conversation
            // and copying its OTP.
            case 5:
                onConversationAction((Conversation) obj2);
                return Unit.INSTANCE;
            case 6:
                refreshConversations((ArrayList) obj2);
                return Unit.INSTANCE;
            case 7:
                onConversationAction((Conversation) obj2);
                return Unit.INSTANCE;
            // The argument is an adapter position; the "ad_payload" payload asks the adapter for a
            // partial rebind of that row instead of a full one.
            case 8:
                int intValue2 = ((Number) obj2).intValue();
                ConversationListAdapter conversationAdapter7 = HomeActivity.getConversationAdapter(homeActivity);
                if (conversationAdapter7 != null) {
                    conversationAdapter7.notifyItemChanged(intValue2, "ad_payload");
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                throw null;
            // Filter menu item: like search, it is blocked during a sync; otherwise it opens the
            // filter dialog with the current selection.
            case 9:
                Intrinsics.checkNotNullParameter((MenuItem) obj2, "it");
                if (HomeActivity.isSyncInProgress(homeActivity)) {
                    String string4 = homeActivity.getResources().getString(R.string.sync_progress_wait);
                    Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.sync_progress_wait)");
                    AppHelpers.showToast(homeActivity, string4);
                } else {
                    CategoryItem checkedItem = HomeActivity.getCheckedItem(homeActivity);
                    Date startDate = HomeActivity.getStartDate(homeActivity);
                    Date endDate = HomeActivity.getEndDate(homeActivity);
                    int stable = ActivityHelpersKt.stable;
                    // The checked category must be non-null or this throws before the dialog is
                    // built; the start and end dates may be null and are stored as they are.
                    Intrinsics.checkNotNullParameter(checkedItem, "checkedItem");
                    HomeFilterDialog homeFilterDialog = new HomeFilterDialog();
                    Bundle bundle = new Bundle();
                    // The dialog receives its state through arguments, which the fragment system
                    // restores if the dialog is recreated.
                    bundle.putSerializable("checkedItem", checkedItem);
                    bundle.putSerializable("startDate", startDate);
                    bundle.putSerializable("endDate", endDate);
                    homeFilterDialog.setArguments(bundle);
                    // Shown under the tag "FragmentBottomMain" in the activity's support fragment
                    // manager.
                    homeFilterDialog.show(homeActivity.getSupportFragmentManager(), "FragmentBottomMain");
                }
                return Unit.INSTANCE;
            case 10:
                openActivity(((Boolean) obj2).booleanValue());
                return Unit.INSTANCE;
            case 11:
                openActivity(((Boolean) obj2).booleanValue());
                return Unit.INSTANCE;
            // Ids 12 and 13 both go to updateNavMenu, which picks message or archive count by the
            // same id.
            case 12:
                updateNavMenu((Integer) obj2);
                return Unit.INSTANCE;
            case 13:
                updateNavMenu((Integer) obj2);
                return Unit.INSTANCE;
            // Any id above 13 fills the exit dialog's FrameLayout with an ad. The remote config
            // value "exit_dialog_ad_type" decides its kind: native ad or square banner.
            default:
                FrameLayout frameLayout = (FrameLayout) obj2;
                Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
                // The native path is taken only when the remote value equals the big-native
                // constant string; any other value, including an empty one, takes the banner path.
                if (Intrinsics.areEqual(FirebaseBootstrap.getConfigString("exit_dialog_ad_type"), homeActivity.getResources().getString(R.string.ADLIB_CONST_BIG_NATIVE))) {
                    int stable = FirebaseManager.stable;
                    AdsInitializer.initialize();
                    // Whether the native ad is actually enabled comes from a separate remote flag
                    // read after the ad SDK is initialized.
                    boolean remoteBoolean = FirebaseManager.getRemoteBoolean("enable_home_exit_dialog_ad");
                    String buildNativeAdTemplate = AdHelperKt.buildNativeAdTemplate(homeActivity);
                    HomeActivity homeActivity2 = this.activity;
                    // The ad goes into the given container with the exit-dialog action, and the
                    // ActionLambda callback is tied to the same activity and container.
                    AdHelperKt.showNativeAdDefault(homeActivity2, "exit", remoteBoolean, true, buildNativeAdTemplate, "exit", frameLayout, DialogActions.ShowExitDialog, (Function0) new ActionLambda(5, homeActivity2, frameLayout));
                } else {
                    String string5 = homeActivity.getResources().getString(R.string.ADLIB_CONST_SQUARE_BANNER);
                    HomeActivity homeActivity3 = this.activity;
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(com.selrabex.commo…DLIB_CONST_SQUARE_BANNER)");
                    // The banner path passes two callbacks that only return Unit, so nothing extra
                    // happens when the banner finishes loading.
                    AdHelperKt.loadBanner(homeActivity3, "exit", string5, false, frameLayout, true, "exit", true, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
