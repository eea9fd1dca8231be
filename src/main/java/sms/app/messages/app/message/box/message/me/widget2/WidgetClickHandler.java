/*
 * Handles a tap on a widget conversation row inside a coroutine. The thread id arrives in the
 * intent's EXTRA_ITEM extra; invokeSuspend looks up that thread's messages through the provider's
 * database and either starts ComposeActivity for the thread or asks the provider to redraw every
 * widget. create and invoke follow the suspend-lambda pattern, copying the captured intent,
 * provider and context into a fresh instance for each run.
 */
package sms.app.messages.app.message.box.message.me.widget2;

import android.content.Context;
import android.content.Intent;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.data_module.database.SmsDatabase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetProvider;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final WidgetProvider provider;
    public final Context context;

    public WidgetClickHandler(Intent intent, WidgetProvider widgetProvider, Context context, Continuation continuation2) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation2);
        this.intent = intent;
        this.provider = widgetProvider;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new WidgetClickHandler(this.intent, this.provider, this.context, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance from create, so no state carries over between
        // runs.
        return ((WidgetClickHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // opens the tapped conversation, or refreshes the widgets when it no longer has messages
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any work is done.
        ResultUtils.throwOnFailure(result);
        // A missing extra yields 0, which is then looked up like any other thread id.
        long longExtra = this.intent.getLongExtra("sms.app.messages.app.message.box.message.me.EXTRA_ITEM", 0L);
        WidgetProvider widgetProvider = this.provider;
        SmsDatabase database = WidgetProvider.databaseOf(widgetProvider);
        MigrationMarker messageDao;
        Collection messagesByThreadId;
        // A null database or DAO leaves the list null, which is handled the same as an empty
        // thread below.
        if (database != null && (messageDao = database.messageDao()) != null) {
            messagesByThreadId = ((MessageDaoImpl) messageDao).getMessagesByThreadId(longExtra);
        } else {
            messagesByThreadId = null;
        }
        // With no messages there is nothing to open, so the provider redraws every widget instead
        // of opening a conversation.
        if (messagesByThreadId == null || messagesByThreadId.isEmpty()) {
            widgetProvider.updateAllWidgets(this.context);
        } else {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
            Intent putExtra = new Intent(this.context, ComposeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("threadId", longExtra).putExtra("from_widget", true);
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, ComposeA\u2026xtra(\"from_widget\", true)");
            this.context.startActivity(putExtra);
        }
        return Unit.INSTANCE;
    }
}
