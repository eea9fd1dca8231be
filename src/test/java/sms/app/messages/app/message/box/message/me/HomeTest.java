/*
 * Exercises the home screen as a user sees it after messages arrive. Incoming SMS go through
 * AndroidSystem.deliverSms, and the test waits for the app's notification before looking at home.
 * titles reads row titles from the laid-out home list, and waitFor retries any condition for up to
 * twenty seconds until asynchronous loading settles. The tests cover one row per sender, deleting
 * through a long-press selection and confirm dialog, Back showing ExitDialog, the filter sheet
 * keeping only one category once the app has classified a one-time code, the popup's settings row,
 * and the filter range row starting the date-range picker.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import sms.app.messages.app.message.box.message.me.dialog2.ExitDialog;
import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.DateRangePickerDialogActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;

/** Home as a user sees it after SMS arrive: one named row per sender, delete, Back, the filter sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;

    /**
     * Besides the SMS role, read, receive, contacts and notification permissions are granted up
     * front, so the app's permission checks pass without any prompt.
     */
    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Polls on wall time rather than a pass count. Callers build `what` before the call, so a
     * message that embeds titles(home) shows the state at call time, not at the deadline.
     */
    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            AndroidSystem.idle();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError(what);
    }

    /** Delivers the SMS as Android does and waits until the app has notified it. */
    private void arrives(String sender, String text) throws Exception {
        // Clearing all notifications first makes the wait below see only the one for this SMS.
        // Otherwise a second arrival would pass at once on the previous message's notification.
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        nm.cancelAll();
        AndroidSystem.deliverSms(app, sender, text);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty(), "the SMS is not notified");
    }

    /** The titles of the rows the home list shows. */
    private static List<String> titles(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.rv_messages);
        AndroidSystem.layout(list);
        List<String> titles = new ArrayList<>();
        // A hidden list yields no titles even if it still has child views, so waiting for an empty
        // result also passes when the list is hidden.
        if (list.getVisibility() != View.VISIBLE) return titles;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Children without a title view are skipped.
            if (title != null) titles.add(String.valueOf(title.getText()));
        }
        return titles;
    }

    @Test
    public void arrivingSmsGiveOneNamedRowPerSender() throws Exception {
        // Home is created before any message arrives, so this checks that the open list picks up
        // new conversations. Three messages from two numbers must give two rows, titled with the
        // formatted numbers, for example +15551230001 shown as +1 555-123-0001.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        arrives("+15551230001", "First from one");
        arrives("+15551230001", "Second from one");
        arrives("+15551230002", "From two");
        waitFor(() -> titles(home).size() == 2, "home shows " + titles(home));
        assertTrue(titles(home).toString(), titles(home).contains("+1 555-123-0001"));
        assertTrue(titles(home).toString(), titles(home).contains("+1 555-123-0002"));
    }

    @Test
    public void deleteFromTheSelectionTakesTheRowOffTheOpenList() throws Exception {
        // Here the message arrives before home is built, so the row is already there when the list
        // first shows.
        arrives("+15551230003", "Delete me");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> titles(home).size() == 1, "home shows no row");
        RecyclerView list = home.findViewById(R.id.rv_messages);
        // The long-press selects the row, which is what the toolbar's delete acts on. The positive
        // button of the latest AlertDialog then confirms the deletion.
        assertTrue(list.getChildAt(0).performLongClick());
        AndroidSystem.idle();
        androidx.appcompat.widget.Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.delete, 0));
        AndroidSystem.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> titles(home).isEmpty(), "the deleted row stays on home");
    }

    @Test
    public void backShowsTheExitDialogWhoseExitFinishes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AndroidSystem.idle();
        // Back goes through the dispatcher, so a registered callback takes it. The activity must
        // not be finishing, and the latest dialog must be a showing ExitDialog.
        home.getOnBackPressedDispatcher().onBackPressed();
        AndroidSystem.idle();
        assertFalse(home.isFinishing());
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        // Clicking the dialog's clExit view is what finishes the activity.
        assertTrue(exit.findViewById(R.id.clExit).performClick());
        assertTrue(home.isFinishing());
    }

    @Test
    public void filterSheetKeepsOnlyTheChosenCategory() throws Exception {
        arrives("+15551230011", "Are we still on for dinner tonight?");
        arrives("+15551230012", "Your verification code is 482913");
        arrives("+15551230013", "Flat 50% off on all shoes this weekend, shop now and save big");
        // Waits until the app's own database, queried through AndroidSystem.appStore, stores
        // messageCatType 2 for the conversation whose otpCode is 482913. On timeout the message
        // lists id, category, code and snippet for each conversation.
        waitFor(() -> "2".equals(AndroidSystem.appStore(app,
                "SELECT messageCatType FROM conversation_table WHERE otpCode = '482913'")), "the OTP is not classified: "
                + AndroidSystem.appStore(app, "SELECT group_concat(id || ':' || messageCatType || ':' || otpCode || ':' || snippet, ' ## ') FROM conversation_table"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // One row for each of the three senders before any filter is applied.
        waitFor(() -> titles(home).size() == 3, "home shows " + titles(home));
        androidx.appcompat.widget.Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.filter, 0));
        AndroidSystem.idle();
        // The sheet is looked up by fragment tag, so both the lookup and the cast depend on the
        // tag the activity shows it under.
        HomeFilterDialog sheet = (HomeFilterDialog) home.getSupportFragmentManager().findFragmentByTag("FragmentBottomMain");
        RecyclerView categories = sheet.requireView().findViewById(R.id.rvFilterCategory);
        AndroidSystem.layout(categories);
        // The category is picked by position (index 3, the fourth row), so reordering the
        // categories changes what is chosen. After Apply, only +1 555-123-0012, the sender of the
        // code message, may remain.
        assertTrue(categories.getChildAt(3).findViewById(R.id.lnrCatItem).performClick());
        assertTrue(sheet.requireView().findViewById(R.id.btnFilterApply).performClick());
        waitFor(() -> titles(home).equals(java.util.Collections.singletonList("+1 555-123-0012")), "home shows " + titles(home));
    }

    @Test
    public void topMenuPopupRowsActThroughTheClickListener() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AndroidSystem.idle();
        androidx.appcompat.widget.Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.more, 0));
        AndroidSystem.idle();
        // The popup's root has a parent only once it is shown, which proves the more action opened
        // it.
        View popup = home.getPopupMenuBinding().getRoot();
        assertTrue(popup.getParent() != null);
        // Clearing recorded starts on the application shadow makes sure the intent read next comes
        // from the settings row.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(popup.findViewById(R.id.menu_setting).performClick());
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterRangeRowStartsTheDateRangePicker() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AndroidSystem.idle();
        androidx.appcompat.widget.Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.filter, 0));
        AndroidSystem.idle();
        HomeFilterDialog sheet = (HomeFilterDialog) home.getSupportFragmentManager().findFragmentByTag("FragmentBottomMain");
        // Cleared for the same reason, so the intent read after the click belongs to the range
        // row.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(sheet.requireView().findViewById(R.id.tvFilterRange).performClick());
        android.content.Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(DateRangePickerDialogActivity.class.getName(), picker.getComponent().getClassName());
        // The recorded intent is replayed into the picker activity, which must then hold a
        // fragment tagged date_range_picker.
        DateRangePickerDialogActivity range = Robolectric.buildActivity(DateRangePickerDialogActivity.class, picker).setup().get();
        AndroidSystem.idle();
        assertTrue(range.getSupportFragmentManager().findFragmentByTag("date_range_picker") != null);
    }
}
