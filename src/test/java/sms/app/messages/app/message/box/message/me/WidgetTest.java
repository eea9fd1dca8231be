/*
 * Sets the app up as the default SMS app with four permissions granted, then each test receives
 * one SMS, places widget 7 through ShadowAppWidgetManager and takes the list's adapter intent from
 * the RemoteViews the provider set. From that intent the test builds WidgetService's factory
 * itself and feeds its rows into the ListView through a BaseAdapter of its own. It then lays the
 * list out, taps row 0 and checks the activity it starts. Every wait is a loop of up to ten
 * seconds of wall time that calls AndroidSystem.idle between checks, so a step that never
 * completes fails on the assert after it rather than hanging.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetProvider;
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetService;

/**
 * The home-screen widget as a launcher hosts it: placed and updated by APPWIDGET_UPDATE, its list filled by
 * WidgetService's factory, and a tapped row opens that conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Arbitrary id. It is used when binding, in the update broadcast's EXTRA_APPWIDGET_IDS, in
     * getViewFor, and it is checked again as the adapter intent's EXTRA_APPWIDGET_ID.
     */
    private static final int WIDGET_ID = 7;
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
        // The role and permissions are set before any test step, so the app is seen as the default
        // SMS app that already holds RECEIVE_SMS, READ_SMS, POST_NOTIFICATIONS and READ_CONTACTS.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS);
    }

    /** An SMS arrives and the app has stored and notified it. */
    private void receiveSms() throws InterruptedException {
        AndroidSystem.deliverSms(app, "+15550123", "Lunch at one");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The loop stops at the first posted notification, and the assert then requires exactly
        // one, so a second notification for the same SMS fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && shadowOf(nm).getAllNotifications().isEmpty()) AndroidSystem.idle();
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    /** The launcher binds a widget of the app's provider, and Android sends the provider APPWIDGET_UPDATE. */
    private View placeWidget() throws InterruptedException {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadow = shadowOf(manager);
        ComponentName provider = new ComponentName(app, WidgetProvider.class);
        // Ties id 7 to WidgetProvider in the shadow manager, so getViewFor(7) below returns the
        // RemoteViews the provider gives for that id.
        shadow.bindAppWidgetId(WIDGET_ID, provider);
        // Robolectric hands queued broadcasts of one receiver class to one instance: let the app's own
        // widget refreshes (after the SMS arrived) run before the launcher's update is queued.
        AndroidSystem.idle();
        // The explicit component sends the update only to WidgetProvider, and the id array holds
        // only 7.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {WIDGET_ID});
        app.sendBroadcast(update);
        View shown = null;
        // The assignment inside the loop condition keeps the last lookup, so the assert sees
        // either the views or null after ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && (shown = shadow.getViewFor(WIDGET_ID)) == null) AndroidSystem.idle();
        assertNotNull("the provider sets no RemoteViews for the widget", shown);
        return shown;
    }

    /** The launcher's side of the list: WidgetService's factory, created and loaded, until it has `count` rows. */
    private RemoteViewsService.RemoteViewsFactory factory(Intent adapterIntent, int count) throws InterruptedException {
        // setupService creates the service and runs its onCreate before the factory is asked for.
        WidgetService service = Robolectric.setupService(WidgetService.class);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(adapterIntent);
        // onCreate and then onDataSetChanged, in the order a host calls them. Rows may appear only
        // after background work, so getCount is polled until it equals count or ten seconds pass.
        factory.onCreate();
        factory.onDataSetChanged();
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && factory.getCount() != count) AndroidSystem.idle();
        assertEquals(count, factory.getCount());
        return factory;
    }

    @Test
    public void placedWidgetListsTheConversationAndATapOpensIt() throws Exception {
        receiveSms();
        View widget = placeWidget();
        ListView list = widget.findViewById(R.id.conversations);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.premiumView).getVisibility());
        // The list's collection adapter is bound to WidgetService for this widget.
        Intent adapterIntent = ((RemoteViewsAdapter) list.getAdapter()).getRemoteViewsServiceIntent();
        // factory() hands this exact intent to onGetViewFactory, so it must name WidgetService and
        // carry id 7. The -1 default makes a missing extra fail.
        assertEquals(new ComponentName(app, WidgetService.class), adapterIntent.getComponent());
        assertEquals(WIDGET_ID, adapterIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        RemoteViewsService.RemoteViewsFactory factory = factory(adapterIntent, 1);
        RemoteViews rowViews = factory.getViewAt(0);
        // A count of 1 is the single conversation that receiveSms created, and row 0 must use the
        // list-item layout.
        assertEquals(R.layout.widget_list_item, rowViews.getLayoutId());

        // The launcher shows the factory's rows in the list and the user taps the row.
        list.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return factory.getCount(); }
            @Override public Object getItem(int position) { return position; }
            @Override public long getItemId(int position) { return factory.getItemId(position); }
            // Each call builds the row anew from the factory and inflates it into the list.
            // convertView is never reused.
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews item = factory.getViewAt(position);
                item.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD); // as RemoteViewsAdapter marks its rows
                return item.apply(parent.getContext(), parent);
            }
        });
        // Without an exact measure and layout the ListView creates no child views, and
        // getChildCount would stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
        String snippet = ((TextView) row.findViewById(R.id.snippet)).getText().toString();
        // Only the digits of the name are compared, so any formatting of the number passes. For
        // example, "+1 555-0123" reduces to "15550123", which contains the sent number's digits.
        assertTrue(name + " / " + snippet, name.replaceAll("[^0-9]", "").contains("15550123"));
        assertEquals("Lunch at one", snippet);
        // AdapterView.performItemClick returns true only when an item click listener ran, so a
        // list without a click handler fails here before any activity is looked for.
        assertTrue(list.performItemClick(row, 0, list.getItemIdAtPosition(0)));

        Intent opened = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && (opened = shadowOf(app).getNextStartedActivity()) == null) AndroidSystem.idle();
        assertNotNull("the tapped row opens nothing", opened);
        assertEquals(new ComponentName(app, ComposeActivity.class), opened.getComponent());
        // A threadId of 0 is the default for a missing extra, so this requires a real thread id
        // and the from_widget flag.
        assertTrue(opened.getLongExtra("threadId", 0) > 0);
        assertTrue(opened.getBooleanExtra("from_widget", false));
    }
}
