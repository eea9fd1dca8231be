package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import android.app.AlarmManager;
import org.robolectric.shadows.ShadowAlarmManager;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ScheduleDatePickerDialogActivity;
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/** The user picks a time in compose's schedule picker, types a text and taps send: it is listed as scheduled. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = SmsServiceShadow.class)
public class ScheduleMessageTest {
    private static final String ADDRESS = "+15550100";
    private static final String BODY = "Happy birthday!";
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
    }

    private void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    @Test
    public void pickedTimeAndTypedTextAreListedAsScheduledWithAnAlarm() throws Exception {
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        shadowOf(app.getSystemService(android.telephony.SubscriptionManager.class)).setActiveSubscriptionInfoList(
                java.util.Collections.singletonList(org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                        .setId(1).setSimSlotIndex(0).setDisplayName("SIM 1").buildSubscriptionInfo()));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        long threadId = Telephony.Threads.getOrCreateThreadId(app, ADDRESS);
        HashMap<String, String> chips = new HashMap<>();
        chips.put(ADDRESS, ADDRESS);
        ActivityHelpersKt.openConversation(home, threadId, null, 0L, false, null, true, false, "",
                new ArrayList<>(), chips, false);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, open).setup().get();
        waitFor(() -> false, 1_500);

        // Schedule: the date/time picker answers as TimePickerConfirmListener does.
        compose.launchScheduleDatePicker();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker =
                shadowOf(compose).getNextStartedActivityForResult();
        assertNotNull("no picker opened", picker);
        assertEquals(ScheduleDatePickerDialogActivity.class.getName(), picker.intent.getComponent().getClassName());
        long when = System.currentTimeMillis() + 3_600_000L;
        shadowOf(compose).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("dateandtime", when));
        waitFor(() -> false, 300);

        compose.getBinding().message.setText(BODY);
        waitFor(() -> false, 300);
        compose.getBinding().send.performClick();

        Intent[] list = new Intent[1];
        waitFor(() -> (list[0] = shadowOf(app).getNextStartedActivity()) != null
                && ScheduleActivity.class.getName().equals(list[0].getComponent().getClassName()), 10_000);
        assertNotNull("schedule list not opened", list[0]);
        assertEquals(ScheduleActivity.class.getName(), list[0].getComponent().getClassName());
        assertNull("sent now instead of scheduled", shadowOf(app.getSystemService(SmsManager.class)).getLastSentTextMessageParams());

        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, list[0]).setup().get();
        waitFor(() -> !ScheduleActivity.getScheduledMessagesList(schedule).isEmpty(), 5_000);
        ArrayList<ScheduledMessage> scheduled = ScheduleActivity.getScheduledMessagesList(schedule);
        assertEquals(1, scheduled.size());
        assertEquals(BODY, scheduled.get(0).getBody());
        assertEquals(when, scheduled.get(0).getDate());
        assertTrue(scheduled.get(0).getAddress().contains(ADDRESS));

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("no alarm set for the scheduled message", alarm);
        assertEquals(when, alarm.getTriggerAtMs());
    }
}
