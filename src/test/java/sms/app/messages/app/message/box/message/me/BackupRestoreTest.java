/*
 * Checks the backup screen's full cycle: backing up three provider messages to a JSON file, then
 * restoring them after the provider is emptied. The home screen is opened first so the app takes
 * in the provider's conversations. The test then taps back up, waits for one file in the public
 * Downloads messages/Backups folder, and checks the screen's progress views and the file's message
 * bodies. Restore is started from the dialog's file row; the service the row asks for is built by
 * hand, since Robolectric only records started services. Waits use AndroidSystem.waitFor, with an
 * always-false condition standing for a fixed pause.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.Telephony;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;
import sms.app.messages.app.message.box.message.me.presenter.backup.service.RestoreBackupService;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

/** Backup screen: tap "back up", a JSON file of the messages is written; empty the provider, restore it. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * Assigned in providers; the test reads the provider and services through it.
     */
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void insertSms(String address, String body, long date, int type) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, address);
        sms.put(Telephony.Sms.BODY, body);
        sms.put(Telephony.Sms.DATE, date);
        sms.put(Telephony.Sms.DATE_SENT, date);
        sms.put(Telephony.Sms.TYPE, type);
        // Each insert must return a Uri, or the test fails before the backup.
        assertNotNull(app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms));
    }

    private int smsCount(String body) {
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null,
                Telephony.Sms.BODY + " = ?", new String[] {body}, null)) {
            // Counts rows whose body matches exactly; the restore check relies on this being
            // exactly one per body.
            return c.getCount();
        }
    }

    private File[] backups() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "messages/Backups");
        // Only .json files count. listFiles returns null when the folder does not exist yet, and
        // an empty array is returned then.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void backUpWritesTheMessagesAndRestoreBringsThemBack() throws Exception {
        long now = System.currentTimeMillis();
        // Two of the three messages share one address, and the sent one is newer, so it should
        // become that conversation's snippet.
        insertSms("+15550100", "See you at noon", now - 60_000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        insertSms("+15550100", "On my way", now - 30_000, Telephony.Sms.MESSAGE_TYPE_SENT);
        insertSms("+15550177", "Parcel delivered", now, Telephony.Sms.MESSAGE_TYPE_INBOX);

        // The user opens the app (home takes in the provider's conversations), then its Backup screen.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // A condition that is never true, used as a fixed wait of about 3 seconds for home's load.
        AndroidSystem.waitFor(() -> false, 3_000);
        ActivityController<BackupActivity> controller = Robolectric.buildActivity(BackupActivity.class).setup();
        BackupActivity screen = controller.get();
        AndroidSystem.waitFor(() -> false, 1_000);
        assertTrue(screen.findViewById(R.id.fabLabel).performClick());
        // Polls for up to 15 seconds until a backup file appears; exactly one must be written.
        AndroidSystem.waitFor(() -> backups().length > 0, 15_000);
        assertEquals(1, backups().length);
        // The screen's backup progress counted through the three messages.
        android.widget.ProgressBar bar = screen.findViewById(R.id.progressBar);
        assertEquals(3, bar.getMax());
        // The bar keeps its last values after the backup: its maximum is the three messages and
        // its progress reads 2.
        assertEquals(2, bar.getProgress());
        android.view.View progress = screen.findViewById(R.id.progress);
        TextView lastBackup = screen.findViewById(R.id.backup);
        assertEquals(android.view.View.VISIBLE, progress.getVisibility());
        assertEquals(app.getString(R.string.backup_backing_up), ((TextView) screen.findViewById(R.id.progressTitle)).getText().toString());
        // The open screen comes back to its idle layout once the backup has ended: the new date and Restore.
        String label = app.getString(R.string.backup_last, "");
        AndroidSystem.waitFor(() -> progress.getVisibility() == android.view.View.GONE && lastBackup.isShown()
                && lastBackup.getText().length() > label.length(), 10_000);
        assertEquals(android.view.View.GONE, progress.getVisibility());
        assertTrue(lastBackup.isShown() && lastBackup.getText().toString().startsWith(label)
                && lastBackup.getText().length() > label.length());
        assertTrue(screen.findViewById(R.id.restore).isShown());

        File file = backups()[0];
        // The file is read as UTF-8 and parsed as one JSON object holding a messages array.
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        JSONArray messages = json.getJSONArray("messages");
        assertEquals(3, messages.length());
        StringBuilder bodies = new StringBuilder();
        // Bodies are joined with a trailing bar so each contains check matches a whole body
        // followed by its separator.
        for (int i = 0; i < messages.length(); i++) bodies.append(messages.getJSONObject(i).getString("body")).append('|');
        assertTrue(bodies.toString(), bodies.toString().contains("See you at noon|")
                && bodies.toString().contains("On my way|") && bodies.toString().contains("Parcel delivered|"));

        // The provider loses the rows.
        app.getContentResolver().delete(Telephony.Sms.CONTENT_URI, null, null);
        assertEquals(0, smsCount("On my way"));

        assertTrue(screen.findViewById(R.id.restore).performClick());
        AndroidSystem.waitFor(() -> false, 1_000);
        android.app.Dialog list = ShadowDialog.getLatestDialog();
        assertNotNull("no backup list", list);
        RecyclerView files = list.findViewById(R.id.files);
        assertEquals(1, files.getAdapter().getItemCount());
        // Zero specs are UNSPECIFIED in both directions, enough for the dialog's list to create
        // its single row.
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        assertTrue(files.getChildAt(0).performClick());
        AndroidSystem.waitFor(() -> false, 500);

        // The row starts the restore service; the system creates it and hands it the start intent.
        Intent start;
        // Other services may have been started earlier; the loop drops them until the restore
        // service's intent appears, and it fails when none is left.
        do {
            start = shadowOf(app).getNextStartedService();
            assertNotNull("the restore service was not started", start);
        } while (!RestoreBackupService.class.getName().equals(start.getComponent().getClassName()));
        // Builds the service with the recorded start intent and sends it one start command with
        // flags 0 and start id 1.
        Robolectric.buildService(RestoreBackupService.class, start).create().startCommand(0, 1);
        AndroidSystem.waitFor(() -> smsCount("Parcel delivered") > 0 && smsCount("On my way") > 0 && smsCount("See you at noon") > 0, 10_000);
        // Exactly one row per body, so the restore neither skipped nor duplicated a message.
        assertEquals(1, smsCount("See you at noon"));
        assertEquals(1, smsCount("On my way"));
        assertEquals(1, smsCount("Parcel delivered"));
        // The restore's end brings the open screen back to its idle layout too.
        AndroidSystem.waitFor(() -> progress.getVisibility() == android.view.View.GONE && lastBackup.isShown(), 10_000);
        assertEquals(android.view.View.GONE, progress.getVisibility());
        assertTrue(lastBackup.isShown());
        // Each restored conversation reads its newest message, once the restore's classification has stored it.
        AndroidSystem.waitFor(() -> false, 2_000);
        // group_concat joins the snippets of all stored conversations with a bar, so one string
        // can be checked.
        String snippets = AndroidSystem.appStore(app, "SELECT group_concat(snippet, '|') FROM conversation_table");
        // The shared-address conversation must show its newer sent message, not the older inbox
        // one.
        assertTrue(snippets, snippets.contains("On my way") && !snippets.contains("See you at noon"));
    }
}
