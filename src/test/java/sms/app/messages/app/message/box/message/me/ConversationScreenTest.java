/*
 * Robolectric tests of an open conversation in ComposeActivity, reached as a user reaches it.
 * openThread inserts an inbox SMS with TEXT, taps home's first row and builds ComposeActivity from
 * the intent that tap started. The tests then drive the Gallery card and Send through sendImage,
 * the long-press popup through popupOption, the details screen reached from the title through
 * detailsRow, and the emoji panel. Debounced controls get a two-second advance of Robolectric's
 * system clock before each click. @Before zeroes AppBarController's static lastClickTime, so a
 * click from an earlier test cannot swallow the first click of the next one.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import androidx.recyclerview.widget.RecyclerView;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/** An open conversation (compose from a home row): the Gallery card, the message popup, the details screen's rows. */
@RunWith(RobolectricTestRunner.class)
public class ConversationScreenTest {
    /**
     * The inserted message's body, later matched against the share text and the forward intent.
     */
    private static final String TEXT = "Bring the blue folder";
    private Application app;

    @Before
    public void providers() throws Exception {
        // A new process starts with no last click (the debounce's static outlives a test here).
        java.lang.reflect.Field last = sms.app.messages.app.message.box.message.me.ui.AppBarController.class.getDeclaredField("lastClickTime");
        // The field is static, so it is set with a null receiver.
        last.setAccessible(true);
        last.set(null, 0L);
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        // Every permission the compose, gallery, send and details paths may check is granted up
        // front.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    /**
     * Lays the list out first, since rows exist only after layout. Returns null when the view is
     * missing or not VISIBLE, so waitFor conditions can simply test for null.
     */
    private static View shown(RecyclerView list, int id) {
        AndroidSystem.layout(list);
        View v = list.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE ? v : null;
    }

    /**
     * Counts every SMS row in the provider; a null cursor counts as zero.
     */
    private int smsCount() {
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    /** Opens home and taps the conversation's row; the compose screen it starts shows the message. */
    private ComposeActivity openThread() throws InterruptedException {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+15550100");
        sms.put(Telephony.Sms.BODY, TEXT);
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
        // The thread is opened through home's row rather than by building ComposeActivity with a
        // hand-made intent, so the test uses the intent the app itself builds.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView homeList = home.findViewById(R.id.rv_messages);
        AndroidSystem.waitFor(() -> { AndroidSystem.layout(homeList); return homeList.getChildCount() > 0; });
        // Clears earlier recorded starts, so the next started activity is the one the row tap
        // began.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(homeList.getChildAt(0).performClick());
        AndroidSystem.idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        // Robolectric records a started activity without launching it, so compose is built from
        // the recorded intent.
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, open).setup().get();
        RecyclerView messages = compose.getBinding().rvMessageList;
        // Returns only once a message row shows its body.
        AndroidSystem.waitFor(() -> shown(messages, R.id.body) != null);
        return compose;
    }

    @Test
    public void galleryCardPicksAnImage() throws Exception {
        ComposeActivity compose = openThread();
        // Drains every queued for-result start, so the next one read is the pick started by this
        // click.
        while (shadowOf(compose).getNextStartedActivityForResult() != null) { }
        // The card ignores a click within a second of the last one.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        assertTrue(compose.getBinding().bottomLyMedia.cdGallery.performClick());
        AndroidSystem.idle();
        // The pick intent must ask for images of any subtype through ACTION_PICK.
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    /**
     * Counts MMS rows in the provider; a null cursor counts as zero.
     */
    private int mmsCount() {
        try (Cursor c = app.getContentResolver().query(Telephony.Mms.CONTENT_URI, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    /** The Gallery card's pick answers with a 640x480 image; text typed; Send; the MMS is stored, `stored` in all. */
    private void sendImage(ComposeActivity compose, String text, int stored) throws Exception {
        // Writes a 640x480 blue PNG into the app's files directory to act as the picked image.
        File file = new File(app.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The authority is the package name plus ".provider"; getUriForFile throws when no
        // FileProvider with that authority covers the file.
        Uri image = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file);
        // Drains earlier for-result starts, so the intent read after the click is this pick.
        while (shadowOf(compose).getNextStartedActivityForResult() != null) { }
        // The card ignores a click within a second of the last one.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        assertTrue(compose.getBinding().bottomLyMedia.cdGallery.performClick());
        AndroidSystem.idle();
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        // Answers the pick as a picker would: RESULT_OK with the image's content URI as the data.
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        AndroidSystem.idle();
        // The attachments strip shows only after the picked image has been accepted.
        assertEquals(View.VISIBLE, compose.getBinding().attachments.getVisibility());
        for (int i = 0; i < 5; i++) AndroidSystem.idle();
        compose.getBinding().message.setText(text);
        AndroidSystem.idle();
        assertTrue(compose.getBinding().send.performClick());
        // stored is a running total, for example 1 after the first send and 2 after the second;
        // the wait also requires the strip to hide again after Send.
        AndroidSystem.waitFor(() -> mmsCount() == stored && compose.getBinding().attachments.getVisibility() != View.VISIBLE);
        assertEquals(stored, mmsCount());
    }

    /** An image with text sent: in the thread and the gallery. */
    @Test
    public void sendingAnImageWithTextStoresAnMmsAndClearsTheAttachments() throws Exception {
        ComposeActivity compose = openThread();
        sendImage(compose, "Look at this", 1);
        // The only SMS row is the inbox one from openThread, so sending the image added no SMS.
        assertEquals("no stray SMS row", 1, smsCount());
        // The picked PNG is looked up as an image/jpeg part, so it is stored re-encoded; a decoded
        // width of 640 shows it kept its size.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://mms/part"), new String[] {"_id"},
                "ct = 'image/jpeg'", null, null)) {
            assertTrue(c.moveToFirst());
            try (InputStream in = app.getContentResolver().openInputStream(Uri.parse("content://mms/part/" + c.getLong(0)))) {
                assertEquals(640, BitmapFactory.decodeStream(in).getWidth());
            }
        }
        // Sending empties the compose screen's attachment list.
        assertTrue(ComposeActivity.getAttachmentsList(compose).isEmpty());
        // The radio reports it sent: the MMS, with its image part, reaches the app's store and the thread's list.
        AndroidSystem.waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentMultimediaMessageParams() != null);
        // Firing the sent PendingIntent with RESULT_OK stands for the radio reporting success.
        shadowOf(SmsManager.getDefault()).getLastSentMultimediaMessageParams().getSentIntent().send(app, Activity.RESULT_OK, null);
        RecyclerView messages = compose.getBinding().rvMessageList;
        AndroidSystem.waitFor(() -> imageParts(messages) == 1);
        assertEquals(1, imageParts(messages));
        // The gallery, opened with {threadId, partId} as the info screen opens it, shows the image page.
        Intent media = new Intent(app, MMSMediaActivity.class)
                .putExtra("threadId", Long.parseLong(AndroidSystem.appStore(app, "SELECT threadId FROM messages_table WHERE type = 'mms'")))
                .putExtra("partId", Long.parseLong(AndroidSystem.appStore(app, "SELECT id FROM mms_part WHERE type LIKE 'image/%'")));
        MMSMediaActivity gallery = Robolectric.buildActivity(MMSMediaActivity.class, media).setup().get();
        AndroidSystem.waitFor(() -> MMSMediaActivity.getMediaAdapter(gallery) != null);
        // Exactly one page, for the one image part.
        assertEquals(1, MMSMediaActivity.getMediaAdapter(gallery).getItemCount());
    }

    /** Two images sent before the radio answers the first: its result marks the first MMS sent, not the second. */
    @Test
    public void anMmsResultMarksItsOwnMessage() throws Exception {
        ComposeActivity compose = openThread();
        sendImage(compose, "First", 1);
        AndroidSystem.waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentMultimediaMessageParams() != null);
        // Keeps the first send's parameters so that its sent intent can be fired after the second
        // send.
        ShadowSmsManager.SendMultimediaMessageParams first = shadowOf(SmsManager.getDefault()).getLastSentMultimediaMessageParams();
        sendImage(compose, "Second", 2);
        // A reference check: it passes once a newer send has replaced the first one's parameters.
        AndroidSystem.waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentMultimediaMessageParams() != first);
        // Only the first MMS's result is reported; the second gets none.
        first.getSentIntent().send(app, Activity.RESULT_OK, null);
        AndroidSystem.waitFor(() -> mmsBoxes().startsWith(Telephony.Mms.MESSAGE_BOX_SENT + ","));
        // Boxes are ordered by _id, so with the platform constants the expected text is "2,4": the
        // first MMS is sent and the second is still in the outbox.
        assertEquals(Telephony.Mms.MESSAGE_BOX_SENT + "," + Telephony.Mms.MESSAGE_BOX_OUTBOX, mmsBoxes());
    }

    /** The stored MMS's boxes, oldest first. */
    private String mmsBoxes() {
        StringBuilder boxes = new StringBuilder();
        try (Cursor c = app.getContentResolver().query(Telephony.Mms.CONTENT_URI, new String[] {Telephony.Mms.MESSAGE_BOX}, null, null, "_id")) {
            while (c.moveToNext()) boxes.append(boxes.length() == 0 ? "" : ",").append(c.getInt(0));
        }
        return boxes.toString();
    }

    /** The parts the thread's rows show in their attachment lists. */
    private static int imageParts(RecyclerView messages) {
        // Only rows laid out now are counted; each visible nested attachments list adds its
        // adapter's item count.
        AndroidSystem.layout(messages);
        int n = 0;
        for (int i = 0; i < messages.getChildCount(); i++) {
            View a = messages.getChildAt(i).findViewById(R.id.attachments);
            if (a instanceof RecyclerView && a.getVisibility() == View.VISIBLE) n += ((RecyclerView) a).getAdapter().getItemCount();
        }
        return n;
    }

    /** Long-press the message, toolbar More, then the popup's option with the given id. */
    private void popupOption(ComposeActivity compose, int option) throws InterruptedException {
        // The long-press selects the message, and the toolbar's menuMenu opens a PopupWindow, read
        // back as the latest one the app showed.
        assertTrue(shown(compose.getBinding().rvMessageList, R.id.body).performLongClick());
        AndroidSystem.idle();
        compose.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menuMenu, 0);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(option).performClick());
        AndroidSystem.idle();
    }

    @Test
    public void popupForwardsAndSharesTheMessage() throws Exception {
        ComposeActivity compose = openThread();
        // Clears earlier starts, so share and forward each read their own intent.
        shadowOf(app).clearNextStartedActivities();
        popupOption(compose, R.id.menuShare);
        Intent share = shadowOf(app).getNextStartedActivity();
        // The share may be wrapped in a chooser, so the inner intent is unwrapped before checking.
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // A single shared message still goes out as ACTION_SEND_MULTIPLE, carrying the body in
        // EXTRA_TEXT.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(TEXT, share.getStringExtra(Intent.EXTRA_TEXT));

        popupOption(compose, R.id.menuForward);
        Intent forward = shadowOf(app).getNextStartedActivity();
        assertNotNull("forward starts nothing", forward);
        // Any of three forms passes: the text in the intent URI with spaces as %20, a "body"
        // extra, or anywhere among the extras.
        assertTrue(forward.toUri(0).contains(TEXT.replace(" ", "%20")) || TEXT.equals(forward.getStringExtra("body"))
                || String.valueOf(forward.getExtras()).contains(TEXT));
        // Forwarding closes the compose screen.
        assertTrue(compose.isFinishing());
    }

    /** Opens the thread's details screen from compose's title and waits for the row with the given id. */
    private View detailsRow(ComposeActivity compose, int id) throws InterruptedException {
        shadowOf(app).clearNextStartedActivities();
        // The title container starts the details screen for a result, so the intent is read from
        // the activity's for-result starts.
        assertTrue(compose.getBinding().toolbarTitleContainer.performClick());
        AndroidSystem.idle();
        Intent details = shadowOf(compose).getNextStartedActivityForResult().intent;
        ConversationInfoActivity info = Robolectric.buildActivity(ConversationInfoActivity.class, details).setup().get();
        // Keeps the details activity so the test can later check that it finishes.
        infoScreen = info;
        RecyclerView list = info.getBinding().recyclerView;
        AndroidSystem.waitFor(() -> shown(list, id) != null);
        return shown(list, id);
    }

    /**
     * Set by detailsRow; null until a test has opened the details screen.
     */
    private ConversationInfoActivity infoScreen;

    @Test
    public void detailsDeleteRemovesTheThreadFromTheProviderAndCloses() throws Exception {
        ComposeActivity compose = openThread();
        assertTrue(detailsRow(compose, R.id.delete).performClick());
        AndroidSystem.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The thread is deleted only after the confirm dialog's positive button is pressed.
        assertTrue(confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // Every SMS row is gone, since the thread held the only one.
        AndroidSystem.waitFor(() -> smsCount() == 0);
        assertEquals(0, smsCount());
        assertTrue(infoScreen.isFinishing());
    }

    @Test
    public void detailsArchiveArchivesTheThread() throws Exception {
        ComposeActivity compose = openThread();
        assertTrue(detailsRow(compose, R.id.archive).performClick());
        // No dialog is confirmed here; the row's tap alone must set archived to 1 in the app's
        // conversation_table.
        AndroidSystem.waitFor(() -> "1".equals(AndroidSystem.appStore(app, "SELECT archived FROM conversation_table")));
        assertEquals("1", AndroidSystem.appStore(app, "SELECT archived FROM conversation_table"));
    }

    /** Taps compose's emoji button (it ignores a click within a second of the last one). */
    private static void tapEmoji(ComposeActivity compose) throws InterruptedException {
        // Moves the clock two seconds ahead of the last click so the debounce lets this click
        // through.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        assertTrue(compose.getBinding().emoji.performClick());
        AndroidSystem.idle();
    }

    /** The emoji panel's backspace after a surrogate-pair emoji deletes the emoji only. */
    @Test
    public void emojiBackspaceDeletesTheWholeEmojiOnly() throws Exception {
        ComposeActivity compose = openThread();
        // "a" plus one surrogate-pair emoji is three UTF-16 chars, and selection 3 puts the cursor
        // after the emoji.
        compose.getBinding().message.setText("a\uD83D\uDE00");
        compose.getBinding().message.setSelection(3);
        tapEmoji(compose);
        View backspace = compose.findViewById(R.id.emojis_backspace);
        // The backspace key is pressed by dispatching a touch down and then up, not by
        // performClick.
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AndroidSystem.idle();
        // Only "a" is left: both surrogate chars went together, with no lone half left behind.
        assertEquals("a", compose.getBinding().message.getText().toString());
    }

    /** Back closes the open emoji panel; the emoji button then opens it again. */
    @Test
    public void emojiButtonReopensThePanelAfterBackClosedIt() throws Exception {
        ComposeActivity compose = openThread();
        tapEmoji(compose);
        assertEquals(View.VISIBLE, compose.getBinding().rlEmojiView.getVisibility());
        // Back is sent through the activity's back dispatcher, as a system back would be.
        compose.getOnBackPressedDispatcher().onBackPressed();
        AndroidSystem.idle();
        assertEquals(View.GONE, compose.getBinding().rlEmojiView.getVisibility());
        // The panel closes while the activity stays open.
        assertTrue("Back closes only the panel", !compose.isFinishing());
        tapEmoji(compose);
        assertEquals(View.VISIBLE, compose.getBinding().rlEmojiView.getVisibility());
    }
}
