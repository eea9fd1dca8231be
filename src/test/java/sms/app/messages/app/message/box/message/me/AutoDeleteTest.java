/*
 * Sets weekly auto delete in the settings screen, then checks that the app's scheduled jobs delete
 * only messages older than a week. Two messages are inserted, ten days old and one day old. The
 * test clicks through the choice dialog and the warning that follows it, and checks the setting's
 * summary. It then sends DATE_CHANGED and starts the two pending jobs by hand, because
 * Robolectric's JobScheduler only records them. The last step waits until the old message's row is
 * gone and checks that the recent one is still there.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.role.RoleManager;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Telephony;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;

/**
 * Settings > Auto delete > "weekly", Save, confirm: at the next date change Android's job scheduler runs the app's
 * auto-delete job, which deletes the messages older than a week and keeps the newer ones.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoDeleteTest {
    /**
     * Assigned in providers; every helper uses its content resolver, resources and system
     * services.
     */
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    private Uri insertSms(String body, long ageDays) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+15550100");
        sms.put(Telephony.Sms.BODY, body);
        // The date is moved back by whole days; for example, 10 days gives now minus 864,000,000
        // ms.
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ageDays));
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        return app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
    }

    private boolean exists(Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            // The row still exists only if a query of its own Uri returns a first row.
            return c.moveToFirst();
        }
    }

    /**
     * Waits up to 10 seconds for a showing AlertDialog other than the given one, so a second call
     * cannot return the dialog that is still on screen from the first.
     */
    private AlertDialog latestShowing(AlertDialog other) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            AndroidSystem.idle();
            Object d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d != other && ((AlertDialog) d).isShowing()) return (AlertDialog) d;
        }
        throw new AssertionError("no dialog shown");
    }

    /** Runs a pending job of the app's as Android's JobScheduler does: the service is created and its job started. */
    private void runJob(int jobId) {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        JobInfo info = scheduler.getPendingJob(jobId);
        assertNotNull("job " + jobId + " is not scheduled", info);
        // JobParameters has no public constructor, so it is built through reflection with 13
        // parameters matched by type. Only the job id, extras and transient extras come from the
        // pending JobInfo; the others are null, zero or false. The parameter list must match the
        // constructor of the Android version Robolectric runs, or the call fails.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, info.getId()),
                ClassParameter.from(PersistableBundle.class, info.getExtras()),
                ClassParameter.from(Bundle.class, info.getTransientExtras()),
                ClassParameter.from(ClipData.class, null), ClassParameter.from(int.class, 0),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(Uri[].class, null),
                ClassParameter.from(String[].class, null), ClassParameter.from(Network.class, null));
        Class<? extends JobService> service;
        try {
            // The service class is taken from the JobInfo's component name; asSubclass throws if
            // that class is not a JobService.
            service = Class.forName(info.getService().getClassName()).asSubclass(JobService.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // create runs the service's onCreate first, as the system does before it starts a job, and
        // onStartJob is then called directly.
        JobService job = Robolectric.buildService(service).create().get();
        job.onStartJob(params);
    }

    @Test
    public void weeklyAutoDeleteRemovesOnlyMessagesOlderThanAWeek() throws Exception {
        Uri old = insertSms("Ten days ago", 10);
        // One day old, so weekly deletion must keep it.
        Uri recent = insertSms("Yesterday", 1);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.autoDelete).performClick());
        AlertDialog choose = latestShowing(null);
        // Picks the weekly option in the choice dialog; the positive button then saves it.
        assertTrue(choose.findViewById(R.id.llWeekly).performClick());
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The app warns that one message is older than the chosen week; the user confirms.
        AlertDialog warning = latestShowing(choose);
        // It counts the messages that will go (one), not the days chosen.
        assertEquals(app.getString(R.string.settings_auto_delete_warning_message, 1),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AndroidSystem.idle();
        TextView summary = settings.findViewById(R.id.autoDelete).findViewById(R.id.summaryView);
        // After confirmation, the setting's row shows the weekly label as its summary.
        assertEquals(app.getString(R.string.settings_auto_delete_weekly), summary.getText().toString());

        // The date changes: Android broadcasts DATE_CHANGED, the app schedules its jobs, the scheduler runs them.
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        AndroidSystem.idle();
        // Each id must be pending, otherwise runJob fails the test.
        runJob(8111235);
        runJob(8120235);

        // The deletion may finish after onStartJob returns, so the test polls for up to 10 seconds
        // until the old row is gone.
        long end = System.currentTimeMillis() + 10_000;
        while (exists(old) && System.currentTimeMillis() < end) AndroidSystem.idle();
        assertTrue("the week-old message is still there", !exists(old));
        // The one-day-old message must still exist after the job.
        assertTrue("the recent message was deleted", exists(recent));
    }
}
