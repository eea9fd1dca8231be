/*
 * Packs many small no-argument callbacks into one Function0 class: each instance fixes a case
 * number and the object that case acts on, and invoke() switches on that number. Cases that only
 * cause effects, such as opening the home screen, flagging a loaded ad, running a Realm
 * transaction for a scheduled message, launching a reset coroutine, cancelling a scope or
 * scrolling, are run by performAction while invoke returns Unit. The other cases build and return
 * a value: a view binding, preferences, a notification builder, a bitmap, a row id, a query check
 * result or the target itself.
 */
package sms.app.messages.app.message.box.message.me.lambdas;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.base_module.realmmodels.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import com.bumptech.glide.request.FutureTarget;
import sms.app.messages.app.message.box.message.me.imageload.ImageTarget;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import io.realm.kotlin.Realm;
import sms.app.messages.app.message.box.message.me.managed.RealmQueryExecutor;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.runtime.ClassRef;
import kotlin.reflect.KClass;
import sms.app.messages.app.message.box.message.me.scrolling.ScrollController;
import sms.app.messages.app.message.box.message.me.scope.ScopeHolder;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.conversationcategory.MessageQuery;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager;
import sms.app.messages.app.message.box.message.me.backup.ResetStateCoroutine;
import sms.app.messages.app.message.box.message.me.queries.CursorQueries;
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding;
import sms.app.messages.app.message.box.message.me.binding.AboutBinding;
import sms.app.messages.app.message.box.message.me.binding.ActivityBinding2;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog;
import sms.app.messages.app.message.box.message.me.adapter.AdAdapter;
import sms.app.messages.app.message.box.message.me.events.ResetEvent;
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.receiver.SmsContentObserver;
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.presenter.about.AboutActivity;
import sms.app.messages.app.message.box.message.me.presenter.backup.service.RestoreBackupService;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.onboarding.activity.OnBoardingActivity;
import sms.app.messages.app.message.box.message.me.presenter.permissionguide.GuideActivity;

/**
 * Shared lambda class; {@code branch} selects which body runs for {@code target}.
 */
public final class MultiLambda extends Lambda implements Function0
{
    /**
     * Case number fixed at construction; it decides both the body that runs and the type that
     * target must have.
     */
    public final int branch;
    /**
     * The object the chosen case casts and works on; a wrong type is not caught here and only
     * fails with ClassCastException once invoke runs.
     */
    public final Object target;

    public MultiLambda(final Object target, final int i) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.branch = i;
        this.target = target;
    }

    /**
     * Runs the side-effect-only cases and returns nothing, leaving invoke to return Unit for them.
     * A branch with no case of its own here, such as 16, takes the default body.
     */
    public final void performAction() {
        switch (this.branch) {
            case 28: {
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                // Case 28: VARIANT_5 adjusts the HomeActivity intent before it starts, and
                // finish() comes after startActivity so the onboarding screen closes once home is
                // launched.
                final IntentConfigurer configurer = IntentConfigurer.VARIANT_5;
                final Intent intent = new Intent(onBoardingActivity, HomeActivity.class);
                configurer.invoke(intent);
                onBoardingActivity.startActivity(intent, null);
                onBoardingActivity.finish();
                return;
            }
            case 27: {
                final AdAdapter adAdapter = (AdAdapter) this.target;
                // Case 27: the loaded flag is set before the isAdShow callback is told true.
                adAdapter.setAdLoaded(true);
                AdAdapter.getIsAdShow(adAdapter).invoke(Boolean.TRUE);
                return;
            }
            case 25: {
                // Case 25 fetches the stored row again by the target's id instead of using target
                // itself.
                final long id = ((ScheduledMessage) this.target).getId();
                ScheduledMessage scheduledMessage = null;
                // rxPref() can return null; the lookup is then skipped and scheduledMessage stays
                // null.
                final Realm rxPref = MessageBaseActivity.rxPref();
                if (rxPref != null) {
                    // The query text is built from the prefix "id == " and the numeric id.
                    final String query = StringUtils.concat("id == ", id);
                    // The query binds no arguments, so an empty array is copied and passed.
                    final Object[] array = new Object[0];
                    final KClass scheduledClass = ClassRef.kotlinClass(ScheduledMessage.class);
                    final Object[] copy = Arrays.copyOf(array, 0);
                    // The first result of findAll, if any, becomes scheduledMessage.
                    scheduledMessage = (ScheduledMessage) CollectionUtils.firstOrNull(((RealmQueryExecutor) rxPref).query(scheduledClass, query, copy).findAll());
                }
                // A second rxPref() call gets its own null check, so the transaction is skipped
                // when no Realm is available.
                final Realm rxPref2 = MessageBaseActivity.rxPref();
                if (rxPref2 != null) {
                    // The looked-up object, which may be null, is given to LambdaRouter case 1 and
                    // run inside a Realm transaction.
                    final LambdaRouter router = new LambdaRouter(scheduledMessage, 1);
                    ((RealmQueryExecutor) rxPref2).executeTransaction(router);
                }
                return;
            }
            case 19: {
                // Launches the reset on the main scope (it sets LiveData) and returns without waiting for it.
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ResetStateCoroutine((BackupRestoreManager)this.target, null), 3);
                return;
            }
            case 18: {
                SmsContentObserver.refresh((SmsContentObserver)this.target);
                return;
            }
            case 14: {
                // Case 14 cancels the holder's coroutine scope with no cause, which also cancels
                // coroutines already running in it.
                kotlinx.coroutines.CoroutineScopeKt.cancel(((ScopeHolder)this.target).getScope(), null);
                return;
            }
            case 13: {
                ((ScrollController)this.target).scrollTo(2, 0, false);
                return;
            }
            default: {
                // Default case: the ResetEvent goes out on the default EventBus before the
                // GuideActivity is finished.
                EventBus.getDefault().post(new ResetEvent());
                ((GuideActivity)this.target).finish();
                return;
            }
        }
    }

    /**
     * Returns Unit for the side-effect cases after calling performAction, and a freshly built
     * value for the others; callers must cast the result to the type their case produces.
     */
    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 28: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 27: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 26: {
                // Case 26 makes a new AppPreference from the dialog's context on every call.
                final Context context = ((HomeFilterDialog) this.target).requireContext();
                NullChecks.checkExpressionNotNull(context, "requireContext()");
                return new AppPreference(context);
            }
            case 25: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 24: {
                // Case 24 inflates the media layout with no parent and checks each required child
                // in turn; id always holds the last id looked up, so the exception names whichever
                // child was missing first.
                final View inflate = ((MMSMediaActivity) this.target).getLayoutInflater().inflate(R.layout.activity_mms_media, null, false);
                int id = R.id.pager;
                final ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildView(inflate, R.id.pager);
                if (viewPager2 != null) {
                    id = R.id.toolbar;
                    final Toolbar toolbar = (Toolbar) ViewFinder.findChildView(inflate, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.toolbarSubtitle;
                        final MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.toolbarSubtitle);
                        if (messagesTextView != null) {
                            id = R.id.toolbarTitle;
                            final MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.toolbarTitle);
                            if (messagesTextView2 != null) {
                                // The inflated root itself is cast to ConstraintLayout, so the
                                // layout's root view must be one.
                                return new ActivityBinding2((ConstraintLayout)inflate, viewPager2, toolbar, messagesTextView, messagesTextView2);
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; with the pager found but the toolbar
                // missing, id is R.id.toolbar and its resource name goes into the message.
                final String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
                throw new NullPointerException(concat);
            }
            case 23: {
                // Case 23 reads the service's notificationManager field, which must be set before
                // this runs.
                final MessageMarker notificationManager = ((RestoreBackupService) this.target).notificationManager;
                if (notificationManager == null) {
                    // If throwUninitialized returns at all, the throw null that follows still
                    // stops the branch with a NullPointerException.
                    NullChecks.throwUninitialized("notificationManager");
                    throw null;
                }
                // The field is declared as MessageMarker but is cast to NotificationHelper here,
                // so the service must hold that implementation.
                return ((NotificationHelper) notificationManager).createBackupNotificationBuilder();
            }
            case 22: {
                // Case 22 runs the same missing-view chain as case 24 on the about layout.
                final View inflate = ((AboutActivity) this.target).getLayoutInflater().inflate(R.layout.activity_about, null, false);
                int id = R.id.btn_privacy_policy;
                final AppCompatButton privacyButton = (AppCompatButton) ViewFinder.findChildView(inflate, R.id.btn_privacy_policy);
                if (privacyButton != null) {
                    id = R.id.btn_terms_and_condition;
                    final AppCompatButton termsButton = (AppCompatButton) ViewFinder.findChildView(inflate, R.id.btn_terms_and_condition);
                    if (termsButton != null) {
                        // The root is cast to LinearLayout only after both buttons are found.
                        final LinearLayout root = (LinearLayout) inflate;
                        id = R.id.toolbar_container;
                        final View toolbarContainer = ViewFinder.findChildView(inflate, R.id.toolbar_container);
                        if (toolbarContainer != null) {
                            // The toolbar container is wrapped in its own ToolbarBinding, not
                            // stored as a bare view.
                            final ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarContainer);
                            id = R.id.tv_version;
                            final MessagesTextView versionView = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.tv_version);
                            if (versionView != null) {
                                return new AboutBinding(root, privacyButton, termsButton, toolbarBinding, versionView);
                            }
                        }
                    }
                }
                // With both buttons and the toolbar container present but no version view, id is
                // R.id.tv_version at this point.
                final String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
                throw new NullPointerException(concat);
            }
            case 21: {
                try {
                    // Case 21 blocks the calling thread until the Glide request finishes; an
                    // interruption or a failed load comes back as an unchecked RuntimeException
                    // wrapping the cause.
                    return (Bitmap)((FutureTarget)(ImageTarget) this.target).get();
                } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
                    throw new RuntimeException(e);
                }
            }
            case 20: {
                // Case 20 returns the URI's last path segment as a boxed long: a URI ending in /57
                // gives 57, and a non-numeric last segment throws NumberFormatException.
                return ContentUris.parseId((Uri)this.target);
            }
            case 19: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 18: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 17: {
                // Case 17 returns TRUE when the query gives a cursor and null when it gives none;
                // it never returns FALSE.
                final MessageQuery messageQuery = (MessageQuery) this.target;
                final Context context = MessageQuery.getContext(messageQuery);
                final Uri uri = MessageQuery.getUri(messageQuery);
                NullChecks.checkExpressionNotNull(uri, "uri");
                // Only checks that the "sub_id" column can be queried; the cursor is closed right away.
                final Cursor cursor = CursorQueries.query(context, uri, new String[] { "sub_id" }, null);
                Boolean result = null;
                if (cursor != null) {
                    try {
                        // Setting TRUE cannot throw, so in practice only the close after the try
                        // runs; the catch path would close the cursor with the cause attached and
                        // then rethrow it.
                        result = Boolean.TRUE;
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CursorCloser.closeFinally(cursor, t);
                        }
                    }
                    // Normal path: the cursor is closed with no cause.
                    CursorCloser.closeFinally(cursor, null);
                }
                return result;
            }
            case 16: {
                // Case 16 has no case of its own in performAction, so it ends in the default body
                // there, which posts a ResetEvent and finishes a GuideActivity.
                this.performAction();
                return Unit.INSTANCE;
            }
            case 15: {
                // Case 15 opens the app's preferences file by name; mode 0 is
                // Context.MODE_PRIVATE.
                return ((Context) this.target).getSharedPreferences("MessageAppPref", 0);
            }
            case 14: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 13: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 11: {
                // Case 11 gives back target unchanged.
                return this.target;
            }
            // Any branch with no case here, for example 12, follows the same path as 16 and needs
            // a GuideActivity as target.
            default: {
                this.performAction();
                return Unit.INSTANCE;
            }
        }
    }
}
