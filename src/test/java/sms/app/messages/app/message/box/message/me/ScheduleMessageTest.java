/*
 * Tests scheduling a text from compose end to end under Robolectric, with SmsServiceShadow
 * installed. pick grants the SMS role, permissions, the messaging feature and one SIM, opens
 * compose for ADDRESS through home's openConversation path and answers the schedule picker with a
 * given time. schedule builds on pick by typing BODY, tapping send and checking that
 * ScheduleActivity lists exactly that one message. The tests then check the alarm for the picked
 * time, fire its PendingIntent and expect an SMS or MMS through the shadow SmsManager, a stored
 * row and an empty schedule_message_table; a past time must raise an alert and leave nothing
 * scheduled.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import android.app.Activity;
import android.app.AlarmManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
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
        // No role or permissions are granted here; pick does that, so every test reaches compose
        // through it.
        AndroidSystem.start(app);
    }

    @Test
    public void pickedTimeAndTypedTextAreListedAsScheduledWithAnAlarm() throws Exception {
        long when = schedule();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("no alarm set for the scheduled message", alarm);
        // The alarm must be set at the exact millisecond handed back by the picker, so any
        // rounding of the picked time fails here.
        assertEquals(when, alarm.getTriggerAtMs());
    }

    /** The alarm fires at the picked time: the message is sent, stored in its thread and leaves the schedule. */
    @Test
    public void firedAlarmSendsTheMessageAndTakesItOffTheSchedule() throws Exception {
        schedule();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull("no alarm set for the scheduled message", alarm);
        // Sending the alarm's PendingIntent runs what the alarm would run, without moving the
        // clock an hour ahead.
        alarm.operation.send();

        org.robolectric.shadows.ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        // Either a single or a multipart send is accepted, since a text may go out split; the wait
        // also needs the schedule count to read "0" so the checks below see the finished removal,
        // with a ten-second limit.
        AndroidSystem.waitFor(() -> (sms.getLastSentTextMessageParams() != null || sms.getLastSentMultipartTextMessageParams() != null)
                && "0".equals(AndroidSystem.appStore(app, "SELECT COUNT(*) FROM schedule_message_table")), 10_000);
        if (sms.getLastSentTextMessageParams() != null) {
            assertEquals(ADDRESS, sms.getLastSentTextMessageParams().getDestinationAddress());
            assertEquals(BODY, sms.getLastSentTextMessageParams().getText());
        } else {
            assertNotNull("not sent when the alarm fired", sms.getLastSentMultipartTextMessageParams());
            assertEquals(ADDRESS, sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
            // Parts are joined with no separator, so the parts must add up to BODY exactly.
            assertEquals(BODY, String.join("", sms.getLastSentMultipartTextMessageParams().getParts()));
        }

        long threadId = Telephony.Threads.getOrCreateThreadId(app, ADDRESS);
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI,
                new String[] {Telephony.Sms.BODY, Telephony.Sms.TYPE}, Telephony.Sms.THREAD_ID + "=?",
                new String[] {String.valueOf(threadId)}, null)) {
            assertNotNull(c);
            assertTrue("not stored in the thread", c.moveToFirst());
            assertEquals(BODY, c.getString(0));
            int type = c.getInt(1);
            // Both SENT and OUTBOX pass because this test never reports a radio result back, so
            // the row's final type is not pinned down.
            assertTrue("stored as type " + type, type == Telephony.Sms.MESSAGE_TYPE_SENT
                    || type == Telephony.Sms.MESSAGE_TYPE_OUTBOX);
        }
        assertEquals("still in the schedule", "0",
                AndroidSystem.appStore(app, "SELECT COUNT(*) FROM schedule_message_table"));
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // The condition never holds, so this is a plain one-second pause for the list to load
        // before it is expected empty.
        AndroidSystem.waitFor(() -> false, 1_000);
        assertTrue(ScheduleActivity.getScheduledMessagesList(schedule).isEmpty());
    }

    /** An image picked from the Gallery card goes with the scheduled text: the fired alarm sends it as an MMS. */
    @Test
    public void firedAlarmSendsAScheduledImageAsAnMms() throws Exception {
        // One hour ahead (3_600_000 ms) keeps the picked time in the future.
        ComposeActivity compose = pick(System.currentTimeMillis() + 3_600_000L);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // A 64x48 blue PNG in the app's files directory, which FileProvider serves below under the
        // package name plus ".provider".
        File file = new File(app.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The card ignores a click within a second of the last one.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        assertTrue(compose.getBinding().bottomLyMedia.cdGallery.performClick());
        AndroidSystem.idle();
        // The gallery request is answered with a content Uri for that file, as a picker returning
        // one image would.
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file)));
        AndroidSystem.waitFor(() -> false, 1_000);
        compose.getBinding().message.setText(BODY);
        AndroidSystem.waitFor(() -> false, 300);
        compose.getBinding().send.performClick();
        AndroidSystem.waitFor(() -> "1".equals(AndroidSystem.appStore(app, "SELECT COUNT(*) FROM schedule_message_table")));
        // The stored attachment list is only checked to mention the file name, not for any exact
        // format.
        assertTrue(AndroidSystem.appStore(app, "SELECT attachmentsList FROM schedule_message_table").contains("photo.png"));

        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        org.robolectric.shadows.ShadowSmsManager manager = shadowOf(SmsManager.getDefault());
        AndroidSystem.waitFor(() -> manager.getLastSentMultimediaMessageParams() != null
                && "0".equals(AndroidSystem.appStore(app, "SELECT COUNT(*) FROM schedule_message_table")));
        assertNotNull("no MMS sent when the alarm fired", manager.getLastSentMultimediaMessageParams());
        assertEquals("still in the schedule", "0",
                AndroidSystem.appStore(app, "SELECT COUNT(*) FROM schedule_message_table"));
        // Only parts typed image/jpeg are counted, so the test expects the PNG to go out as a JPEG
        // part and exactly one such part to exist.
        try (Cursor c = app.getContentResolver().query(android.net.Uri.parse("content://mms/part"), null,
                "ct = 'image/jpeg'", null, null)) {
            assertEquals("the MMS carries no image", 1, c.getCount());
        }
    }

    /** A time already past is refused with an alert; the text then typed and sent is not scheduled. */
    @Test
    public void pastTimeIsRefusedWithAnAlertAndNothingIsScheduled() throws Exception {
        // One minute before now, so the picker answers with a time already past.
        ComposeActivity compose = pick(System.currentTimeMillis() - 60_000L);
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no alert", alert != null && alert.isShowing());
        // The alert's message view must show the compose_scheduled_future string.
        assertEquals(app.getString(R.string.compose_scheduled_future),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();
        compose.getBinding().message.setText(BODY);
        AndroidSystem.waitFor(() -> false, 300);
        compose.getBinding().send.performClick();
        // Two seconds pass so a wrongly saved row or alarm would have time to appear before both
        // are checked empty.
        AndroidSystem.waitFor(() -> false, 2_000);
        assertEquals("0", AndroidSystem.appStore(app, "SELECT COUNT(*) FROM schedule_message_table"));
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    /** Opens compose for ADDRESS as the user does, and answers its schedule picker with [when]. */
    private ComposeActivity pick(long when) throws Exception {
        // Role, permissions, the messaging feature and one active SIM (id 1, slot 0) are all set
        // before HomeActivity starts.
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
        // The conversation is opened as home opens it, with a chips map holding ADDRESS under its
        // own key; the intent this starts is read back and built as ComposeActivity.
        ActivityHelpersKt.openConversation(home, threadId, null, 0L, false, null, true, false, "",
                new ArrayList<>(), chips, false);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, open).setup().get();
        // The condition never holds, so this gives compose a second and a half to load before the
        // picker opens.
        AndroidSystem.waitFor(() -> false, 1_500);

        // Schedule: the date/time picker answers as TimePickerConfirmListener does.
        compose.launchScheduleDatePicker();
        // The started activity must be ScheduleDatePickerDialogActivity; its result is then played
        // with a "dateandtime" extra carrying when.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker =
                shadowOf(compose).getNextStartedActivityForResult();
        assertNotNull("no picker opened", picker);
        assertEquals(ScheduleDatePickerDialogActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(compose).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("dateandtime", when));
        AndroidSystem.waitFor(() -> false, 300);
        return compose;
    }

    /** Schedules BODY to ADDRESS from compose as the user does; checks the schedule list shows it. */
    private long schedule() throws Exception {
        // One hour ahead, so the time is accepted as future.
        long when = System.currentTimeMillis() + 3_600_000L;
        ComposeActivity compose = pick(when);
        // A non-empty scheduled-time label shows the picker's answer reached compose.
        assertTrue("no scheduled time shown", compose.getBinding().scheduledTimeText.getText().length() > 0);

        compose.getBinding().message.setText(BODY);
        AndroidSystem.waitFor(() -> false, 300);
        compose.getBinding().send.performClick();

        Intent[] list = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so earlier starts are passed over
        // and the poll stops only at ScheduleActivity, within ten seconds.
        AndroidSystem.waitFor(() -> (list[0] = shadowOf(app).getNextStartedActivity()) != null
                && ScheduleActivity.class.getName().equals(list[0].getComponent().getClassName()), 10_000);
        assertNotNull("schedule list not opened", list[0]);
        assertEquals(ScheduleActivity.class.getName(), list[0].getComponent().getClassName());
        // No single-part SMS may have gone out when send was tapped with a time picked.
        assertNull("sent now instead of scheduled", shadowOf(app.getSystemService(SmsManager.class)).getLastSentTextMessageParams());

        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, list[0]).setup().get();
        AndroidSystem.waitFor(() -> !ScheduleActivity.getScheduledMessagesList(schedule).isEmpty(), 5_000);
        ArrayList<ScheduledMessage> scheduled = new ArrayList<>(ScheduleActivity.getScheduledMessagesList(schedule));
        // The ad row is dropped before counting, so exactly one real scheduled message must
        // remain.
        scheduled.removeIf(m -> "AD".equals(m.isAd())); // the list's ad row (online)
        assertEquals(1, scheduled.size());
        assertEquals(BODY, scheduled.get(0).getBody());
        // The stored date must equal the picked time to the millisecond.
        assertEquals(when, scheduled.get(0).getDate());
        assertTrue(scheduled.get(0).getAddress().contains(ADDRESS));
        // The row names the recipient.
        RecyclerView rows = schedule.findViewById(R.id.recyclerView);
        AndroidSystem.layout(rows);
        TextView recipient = rows.getChildAt(0).findViewById(R.id.recipients);
        // Every character except + and digits is stripped, so spacing or punctuation in the shown
        // number does not affect the match.
        assertEquals(ADDRESS, recipient.getText().toString().replaceAll("[^+0-9]", ""));
        return when;
    }
}
