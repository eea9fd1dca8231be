/*
 * Drives the settings screens through Robolectric and checks their effect elsewhere in the app. It
 * covers a theme choice that is saved and applied again when SettingsActivity is built anew, a
 * right-swipe action that deletes a home conversation, notification actions that dial or delete,
 * the default-SIM row with two active subscriptions, and a per-conversation wake-screen switch.
 * Each test starts from providers, which empties AppCompat's static delegate set, calls
 * AndroidSystem.start on the application and gives the app the SMS role. Screens are reached by
 * clicking a row, reading the started Intent from the shadow and building the next activity from
 * it, while waits poll the SMS provider or the notification manager for up to ten seconds.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.defaultsim.DefaultSimActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.thememode.ThemeModeActivity;

/** The settings screens change what the app does: the theme it starts in, and what a swipe on a home row does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The Robolectric application, set in providers before each test; the helpers use it for the
     * content resolver, system services and string resources.
     */
    private Application app;

    @Before
    public void providers() throws Exception {
        // The app starts in a new process, with no screen alive: Robolectric keeps earlier tests' screens (never
        // destroyed), and AppCompat recreates every screen it knows of when the night mode changes.
        Field screens = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver; if it is renamed, getDeclaredField throws NoSuchFieldException and every test
        // here fails in setup.
        screens.setAccessible(true);
        ((java.util.Collection<?>) screens.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        // Adds ROLE_SMS to the shadow RoleManager's held roles, so role checks made by the screens
        // report the app as holding it.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    @After
    public void systemTheme() {
        // The default night mode is static and outlives a test, and the theme test sets it to
        // MODE_NIGHT_YES; without this reset, later tests would start in the dark theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Depth-first search for the first RecyclerView, checking the view itself before its children
     * in index order; returns null when the tree holds none, which callers turn into an assertion
     * failure.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Walks Settings, the night row, ThemeModeActivity and its night card, then checks both the
     * live default night mode and what a freshly built SettingsActivity applies and shows.
     */
    @Test
    public void choosingDarkInThemeModeIsSavedAndAppliedOnTheNextStart() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.night).performClick());
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity is read once and handed to buildActivity, which lets its extras reach the next
        // screen.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ThemeModeActivity.class.getName(), next.getComponent().getClassName());
        ThemeModeActivity theme = Robolectric.buildActivity(ThemeModeActivity.class, next).setup().get();
        assertTrue(theme.findViewById(R.id.cvNightThemeMode).performClick());
        // Idled before the checks, because the choice's effects may be posted rather than applied
        // at once.
        AndroidSystem.idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(theme.findViewById(R.id.ivNight).isActivated());
        // The next start of the app (the night mode back at its default): the saved choice is applied again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // The line above put the default back to follow-system, so the assertion that follows
        // passes only if creating this activity sets MODE_NIGHT_YES from what was stored.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The night row holds a summaryView child, whose text should read the night_mode string
        // once dark is stored.
        TextView summary = again.findViewById(R.id.night).findViewById(R.id.summaryView);
        assertEquals(app.getString(R.string.night_mode), summary.getText().toString());
    }

    /**
     * Inserts one inbox SMS into the Telephony provider and reads back the thread id the provider
     * gave it; that id is what smsCount and the per-conversation screen use.
     */
    private long insertThread() {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+15550100");
        sms.put(Telephony.Sms.BODY, "See you at noon");
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        Uri uri = app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
        // The insert returns the new row's URI, so querying it for THREAD_ID alone yields one row;
        // try-with-resources closes the cursor even when the assertion fails.
        try (Cursor c = app.getContentResolver().query(uri, new String[] {Telephony.Sms.THREAD_ID}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getLong(0);
        }
    }

    /**
     * Counts SMS rows in a thread, with THREAD_ID passed as a bound argument; the delete tests
     * poll it until it reaches zero.
     */
    private int smsCount(long threadId) {
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null,
                Telephony.Sms.THREAD_ID + " = ?", new String[] {String.valueOf(threadId)}, null)) {
            return c.getCount();
        }
    }

    /** In the list dialog just opened, taps row [row] and OK. */
    private static AlertDialog choose(int row) throws InterruptedException {
        // Idles first, so the dialog opened by the preceding click is showing before
        // getLatestDialog reads it.
        AndroidSystem.idle();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        RecyclerView actions = findList(choose.getWindow().getDecorView());
        assertNotNull(actions);
        // The list must be laid out before findViewHolderForAdapterPosition can return a holder;
        // without layout, it returns null and the click that follows throws NullPointerException.
        AndroidSystem.layout(actions);
        // Positions count from zero, so choose(2) taps the third row of the action list.
        assertTrue(actions.findViewHolderForAdapterPosition(row).itemView.performClick());
        // After the row tap, the positive button is clicked and the looper idled, so the setting
        // and its label update before the caller asserts; the dialog is returned so a later dialog
        // can be told apart from it.
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AndroidSystem.idle();
        return choose;
    }

    /**
     * Sets the right swipe to Delete, calls the home list's swipe callback directly, confirms the
     * dialog and expects the thread's SMS rows to be gone.
     */
    @Test
    public void rightSwipeSetToDeleteDeletesTheSwipedConversation() throws Exception {
        long threadId = insertThread();
        // Settings > Swipe actions: right swipe -> "Delete" (row 2 of the action list), OK.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.swipeActions).performClick());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SwipeSettingsActivity.class.getName(), next.getComponent().getClassName());
        SwipeSettingsActivity swipe = Robolectric.buildActivity(SwipeSettingsActivity.class, next).setup().get();
        assertTrue(swipe.findViewById(R.id.rightChange).performClick());
        // Row 2 is expected to be Delete, which the label check right after confirms.
        AlertDialog choose = choose(2);
        assertEquals("Delete", ((TextView) swipe.findViewById(R.id.rightLabel)).getText().toString());

        // Home: the row is swiped right, as the list's ItemTouchHelper reports a finished swipe.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_messages);
        // Home loads its conversations asynchronously, so the loop idles and lays out the list
        // until it has a child or ten seconds of wall time pass; if the list stays empty,
        // getChildAt(0) below gives null.
        long end = System.currentTimeMillis() + 10_000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            AndroidSystem.idle();
            AndroidSystem.layout(list);
        }
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        ItemTouchHelper helper = null;
        // Attaching an ItemTouchHelper to a RecyclerView adds it as an item decoration, so it is
        // found among them; if several match, the last one wins.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        assertNotNull("no swipe helper on the home list", helper);
        // The helper keeps its callback in a private field, which is read by reflection so
        // onSwiped can be called without touch events.
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) callbackField.get(helper);
        int flags = callback.getMovementFlags(list, row);
        // makeMovementFlags(0, RIGHT) shifts RIGHT into the swipe bits of the mask, so the AND is
        // nonzero only if the callback lets this row swipe right; a RIGHT flag given for dragging
        // would not match.
        assertTrue((ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.RIGHT) & flags) != 0);
        // onSwiped is what ItemTouchHelper calls when a swipe completes, so calling it reaches the
        // same handling; a confirmation dialog is expected next.
        callback.onSwiped(row, ItemTouchHelper.RIGHT);
        AndroidSystem.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The comparison with the action dialog is by reference, so the latest dialog must be a
        // new one opened by the swipe and not the one left over from choose.
        assertTrue(confirm != choose && confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        end = System.currentTimeMillis() + 10_000;
        while (smsCount(threadId) > 0 && System.currentTimeMillis() < end) AndroidSystem.idle();
        // The delete may finish off the main thread, so the loop above polls the count for up to
        // ten seconds before this check.
        assertEquals(0, smsCount(threadId));
    }

    /** Settings > Notifications: the third action -> the action list's row, OK; then an SMS arrives: its notification's action. */
    private Notification.Action notifiedAction(int row, String title) throws Exception {
        // The permissions are granted before any screen is built, so the SMS delivered below can
        // be received and notified.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.READ_SMS,
                android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.READ_CONTACTS);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.notifications).performClick());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), next.getComponent().getClassName());
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class, next).setup().get();
        assertTrue(screen.findViewById(R.id.action3).performClick());
        // The row index is zero-based; the summary check right after ties the index to the title
        // the caller expects, so a reordered list fails here and not at the notification.
        choose(row);
        assertEquals(title, ((TextView) screen.findViewById(R.id.action3).findViewById(R.id.summaryView)).getText().toString());

        AndroidSystem.deliverSms(app, "+15550100", "Call me back");
        // Looks up the thread for the sender's address; its id is used both to count the delivered
        // SMS and as the notification id.
        long threadId = Telephony.Threads.getOrCreateThreadId(app, "+15550100");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        long end = System.currentTimeMillis() + 10_000;
        // Waits until the SMS is stored and at least one notification is posted, or until ten
        // seconds pass.
        while ((smsCount(threadId) == 0 || shadowOf(nm).getAllNotifications().isEmpty()) && System.currentTimeMillis() < end) {
            AndroidSystem.idle();
        }
        Notification.Action found = null;
        // The notification is fetched by the thread id narrowed to int, so this expects the app to
        // post it under that id; its actions are matched by title, and the last match wins.
        for (Notification.Action action : shadowOf(nm).getNotification((int) threadId).actions) {
            // The action title is a CharSequence that need not be a String, so contentEquals
            // compares the text where equals could fail on equal text.
            if (title.contentEquals(action.title)) found = action;
        }
        assertNotNull("no " + title + " action on the notification", found);
        return found;
    }

    /**
     * Sets the third notification action to Call (row 3), sends that action's PendingIntent and
     * expects an ACTION_DIAL intent for the sender's number.
     */
    @Test
    public void notificationActionSetToCallDialsTheSender() throws Exception {
        // Android 12+: the Call row is taken once the app may draw over other apps (it starts the call from the background).
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        // actionIntent is the action's PendingIntent; send() fires it here, and the activity it
        // starts is read from the application shadow.
        notifiedAction(3, "Call").actionIntent.send();
        AndroidSystem.idle();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing dialled", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100", dial.getDataString());
    }

    /**
     * Sets the action to Delete (row 4), fires it and waits for both the thread's SMS rows and
     * every posted notification to be gone.
     */
    @Test
    public void notificationActionSetToDeleteDeletesTheNotifiedMessage() throws Exception {
        Notification.Action delete = notifiedAction(4, "Delete");
        long threadId = Telephony.Threads.getOrCreateThreadId(app, "+15550100");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        delete.actionIntent.send();
        long end = System.currentTimeMillis() + 10_000;
        // The loop ends once the thread has no SMS and no notification remains, or after ten
        // seconds; the two assertions that follow then show which part was left.
        while ((smsCount(threadId) > 0 || !shadowOf(nm).getAllNotifications().isEmpty()) && System.currentTimeMillis() < end) {
            AndroidSystem.idle();
        }
        assertEquals(0, smsCount(threadId));
        assertTrue("notification not taken away", shadowOf(nm).getAllNotifications().isEmpty());
    }

    /**
     * With two active subscriptions, the default SIM row is expected to be visible and to open
     * DefaultSimActivity.
     */
    @Test
    public void defaultSimRowOpensTheSimChoiceWhenTwoSimsAreActive() throws Exception {
        // The shadow SubscriptionManager reports exactly these two subscriptions as active: id 1
        // in slot 0 and id 2 in slot 1.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View row = settings.findViewById(R.id.default_sim);
        // isShown needs the row and each of its ancestors to be visible, so a row hidden by the
        // screen fails here.
        assertTrue(row.isShown());
        assertTrue(row.performClick());
        AndroidSystem.idle();
        assertEquals(DefaultSimActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the notification settings for one conversation, checks that each tap flips the wake
     * switch and that the last state is kept.
     */
    @Test
    public void conversationWakeScreenSwitchFollowsEachTap() throws Exception {
        long threadId = insertThread();
        // As the conversation's details screen opens it (its custom notifications row).
        Intent open = new Intent(app, NotificationSettingsActivity.class).putExtra("threadId", threadId)
                .putExtra("fromContactInfo", true);
        // The threadId and fromContactInfo extras open the screen for one conversation; the same
        // intent is reused below to open it again.
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class, open).setup().get();
        View wake = screen.findViewById(R.id.wake);
        // The row's switch is its child with id widgetFrame; the tests click the row itself, not
        // the switch.
        CompoundButton shown = wake.findViewById(R.id.widgetFrame);
        // A newly inserted conversation starts with the switch off.
        assertFalse(shown.isChecked());
        assertTrue(wake.performClick());
        assertTrue(shown.isChecked());
        assertTrue(wake.performClick());
        assertFalse("the wake-screen switch stays on after the second tap", shown.isChecked());
        // Opened again, the screen shows the conversation's stored choice.
        NotificationSettingsActivity again = Robolectric.buildActivity(NotificationSettingsActivity.class, open).setup().get();
        // A fresh activity built from the same intent has to read the value back; off is expected
        // after two taps, which shows the second tap was stored too.
        assertFalse(((CompoundButton) again.findViewById(R.id.wake).findViewById(R.id.widgetFrame)).isChecked());
    }
}
