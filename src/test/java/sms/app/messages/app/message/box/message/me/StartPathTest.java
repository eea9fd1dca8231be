/*
 * Follows the app's start from the Application object to the home list under Robolectric. The
 * tests check the Application's fields and receiver, where SplashActivity routes depending on the
 * SMS role and the for_first_time preference, the onboarding pager, the set-as-default role
 * request and the home conversation list. Every test begins with AndroidSystem.start on the
 * application, and holdSmsRole adds the role plus READ_SMS when a test needs the app to be the
 * default. nextStarted is the shared wait: it advances the main looper and polls the application
 * shadow for the next started activity, which the test then builds to follow the route.
 */
package sms.app.messages.app.message.box.message.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.provider.Telephony;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsBroadcastReceiver;
import sms.app.messages.app.message.box.message.me.analytics.AnalyticsManager;
import sms.app.messages.app.message.box.message.me.binding.OnboardingBinding;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.onboarding.activity.OnBoardingActivity;
import sms.app.messages.app.message.box.message.me.presenter.splash.SetAsDefaultScreenActivity;
import sms.app.messages.app.message.box.message.me.presenter.splash.SplashActivity;

/** One test a step of the start path: the Application, the splash's routes, onboarding, set-as-default, the home list. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        AndroidSystem.start(app);
    }

    /** Runs the main looper (and waits for background work) until the app starts the next activity. */
    private Intent nextStarted(long timeoutMs) throws InterruptedException {
        // Each pass advances 600 ms of looper time, checks for a started activity and sleeps 20 ms
        // of real time; null after timeoutMs means nothing was started. Reading the intent removes
        // it, so a second call returns the one after it.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    private void holdSmsRole() {
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        // Android grants the SMS role's holder its SMS permissions.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_SMS);
    }

    @Test
    public void applicationInjectsItselfRegistersItsSmsReceiverAndStartsAnalyticsAtStart() throws Exception {
        MessagesApplication messages = (MessagesApplication) app;
        assertNotNull(messages.appPrefs);
        // The receiver field is private and may be set only after start-up work runs, so it is
        // read by reflection in a loop that idles the main looper for up to ten seconds.
        java.lang.reflect.Field field = MessagesApplication.class.getDeclaredField("smsBroadcastReceiver");
        field.setAccessible(true);
        long end = System.currentTimeMillis() + 10_000;
        while (field.get(messages) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Object receiver = field.get(messages);
        assertNotNull(receiver);
        boolean registered = false;
        // Registration is checked by identity against each receiver the shadow application holds;
        // any match sets the flag.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            registered |= w.getBroadcastReceiver() == receiver;
        }
        assertTrue(registered);
        // The start-up's analytics step left Mixpanel started, so the app's events reach it.
        AndroidSystem.waitFor(() -> AnalyticsManager.getInstance().getMixpanelApi() != null);
        assertNotNull(AnalyticsManager.getInstance().getMixpanelApi());
    }

    @Test
    public void splashSendsAnAppThatIsNotDefaultToSetAsDefault() throws Exception {
        // Only the intent the splash starts matters here, so the controller is not kept.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With no role held and no preference set, the route is expected to lead to
        // SetAsDefaultScreenActivity.
        Intent next = nextStarted(10_000);
        assertNotNull(next);
        assertEquals(SetAsDefaultScreenActivity.class.getName(), next.getComponent().getClassName());
        // The screen says what it asks for: a title, and a button with its word.
        SetAsDefaultScreenActivity screen = Robolectric.buildActivity(SetAsDefaultScreenActivity.class, next).setup().get();
        TextView title = screen.findViewById(R.id.tvDefaultTitle);
        TextView button = screen.findViewById(R.id.btn_default);
        assertTrue(title.isShown() && title.getText().length() > 0);
        assertTrue(button.isShown());
        // The button text is compared as a literal, so rewording or translating that string
        // changes this test.
        assertEquals("Set as default", button.getText().toString());
    }

    @Test
    public void splashSendsTheDefaultAppHomeOnALaterStart() throws Exception {
        holdSmsRole();
        // A later start: the first start's onboarding (or set-as-default) has set for_first_time.
        new AppPreference(app).putBoolean("for_first_time", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted(10_000);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFirstStartOpensTheOnboardingPagesWhichSwipeAndGoHome() throws Exception {
        // A phone whose window is as wide as the screens laid out here, so that its own layout passes agree.
        RuntimeEnvironment.setQualifiers("w1080dp-h1920dp");
        // The role is held but for_first_time is unset, which is the case expected to lead to
        // onboarding.
        holdSmsRole();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted(10_000);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        OnboardingBinding binding = OnBoardingActivity.getBinding(onboarding);
        // Lays out the root so the pager's pages have positions; pageTitle picks the page by its
        // left edge.
        AndroidSystem.layout(binding.getRoot());
        AndroidSystem.idle();
        assertEquals(onboarding.getString(R.string.onboarding_title_1), pageTitle(binding));
        // A swipe to the left: the next page and its dot.
        binding.viewPager.beginFakeDrag();
        // A negative drag of 800 moves the content left, toward page 1; endFakeDrag lets the pager
        // settle on a page.
        binding.viewPager.fakeDragBy(-800);
        binding.viewPager.endFakeDrag();
        // Idles at most ten times until the pager leaves page 0, since settling runs on posted
        // frames.
        for (int i = 0; i < 10 && binding.viewPager.getCurrentItem() == 0; i++) AndroidSystem.idle();
        assertEquals(1, binding.viewPager.getCurrentItem());
        AndroidSystem.layout(binding.getRoot());
        assertEquals(onboarding.getString(R.string.onboarding_title_2), pageTitle(binding));
        // The indicator keeps its selected index in a private field named current; Field.get boxes
        // it, and the assertion compares it with a boxed 1.
        java.lang.reflect.Field dot = binding.indicator.getClass().getDeclaredField("current");
        dot.setAccessible(true);
        assertEquals(1, dot.get(binding.indicator));
        // The third dot has come in: the indicator is measured again to hold it.
        assertEquals((int) (onboarding.getResources().getDisplayMetrics().density * 8 * 2 * 3), binding.indicator.getWidth());
        assertTrue(onboarding.findViewById(R.id.btnStart).performClick());
        assertEquals(HomeActivity.class.getName(), nextStarted(5_000).getComponent().getClassName());
        // Finishing onboarding should store for_first_time as true, which is the state the
        // later-start test sets by hand.
        assertTrue(new AppPreference(app).getBoolean("for_first_time", false));
    }

    /** The title of the onboarding page on screen. */
    private static String pageTitle(OnboardingBinding binding) {
        // The pager's first child is cast to RecyclerView; among its children, the page whose left
        // edge is 0 is the one on screen.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) binding.viewPager.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            android.view.View page = pages.getChildAt(i);
            if (page.getLeft() == 0) return ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString();
        }
        // Reached when no child starts at 0, for example when the pages were never laid out.
        throw new AssertionError("no onboarding page on screen");
    }

    @Test
    public void setAsDefaultAsksForTheRoleAndGoesHomeWithTheAnswer() throws Exception {
        SetAsDefaultScreenActivity screen = Robolectric.buildActivity(SetAsDefaultScreenActivity.class).setup().get();
        // Whatever the button starts is taken as the role request; the role is granted before the
        // result arrives, so the screen finds it held when it handles RESULT_OK.
        screen.getBinding().actionButton.performClick();
        Intent request = nextStarted(5_000);
        assertNotNull(request);
        holdSmsRole();
        // Delivers RESULT_OK with no data to the screen as the answer to that request.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        Intent next = nextStarted(5_000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeListsTheConversationsInTheProvider() throws Exception {
        holdSmsRole();
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+15550100");
        sms.put(Telephony.Sms.BODY, "See you at noon");
        sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, sms);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        // The list fills asynchronously, so it is polled with 200 ms of looper time and 20 ms
        // sleeps for up to ten seconds; the size check then expects exactly the one inserted
        // thread.
        while (home.getConversationList().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertEquals(1, home.getConversationList().size());
        // The first recipient of the single conversation must carry the inserted address
        // unchanged.
        assertEquals("+15550100", home.getConversationList().get(0).getRecipients().get(0).getAddress());
    }
}
