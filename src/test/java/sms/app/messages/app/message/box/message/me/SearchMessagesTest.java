package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;

/** Search: a typed word lists the one conversation whose message contains it. */
@RunWith(RobolectricTestRunner.class)
public class SearchMessagesTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        // Only the role is set here; the test grants its permissions just before building home.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    private void insertSms(String address, String body) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, address);
        sms.put(Telephony.Sms.BODY, body);
        // Both rows get the current time; the search depends only on the bodies.
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
    }

    @Test
    public void typingAWordListsTheConversationWhoseMessageContainsIt() throws Exception {
        insertSms("+15550100", "Lunch at the harbour tomorrow");
        insertSms("+15550199", "See you at noon");
        // The user is at home (which copies the provider's threads into the app's tables) and taps the
        // search field; the recent list shows both threads once they are copied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchActivity search = null;
        // A ten-second wall-clock limit; if no round sees two conversations, the assertion after
        // the loop decides with the last activity built.
        long until = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            home.findViewById(R.id.toolbarSearch).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            // Nothing was started by this click yet, so the next round idles again and retries.
            if (opened == null) continue;
            assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
            search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Each round builds a new SearchActivity, so a later one sees threads copied since the
            // previous try.
            if (SearchActivity.getConversationList(search).size() == 2) break;
        }
        assertEquals(2, SearchActivity.getConversationList(search).size());
        EditText field = search.findViewById(R.id.toolbarSearch);
        field.setText("harbour");
        RecyclerView results = search.findViewById(R.id.recyclerView1);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            // A RecyclerView creates its child rows only when measured and laid out, which nothing
            // else does in this test, so it is forced at a fixed 1080x1920.
            results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            results.layout(0, 0, 1080, 1920);
            if (results.getVisibility() == View.VISIBLE && results.getChildCount() > 0) break;
        }
        assertEquals(View.VISIBLE, results.getVisibility());
        // Both the adapter count and the laid-out child count must be 1: one matching
        // conversation, shown as one row.
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(1, results.getChildCount());
        TextView title = results.getChildAt(0).findViewById(R.id.title);
        // The title is the thread's number as the app formats it ("+1 5550100").
        assertEquals("+15550100", title.getText().toString().replaceAll("[^+0-9]", ""));
    }
}
