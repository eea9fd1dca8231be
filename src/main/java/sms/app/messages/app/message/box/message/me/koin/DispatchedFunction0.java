/*
 * A zero-argument function whose work is chosen by caseId, with the two captured values cast to a
 * different type in each case. invoke() hands cases 1, 22, 23, 25, 27 and 28 to runCase() and
 * returns Unit for them, while case 26 and any other id compute and return a value themselves. The
 * handled work covers submitting feedback, forwarding HTTP/2 settings and new streams to a
 * connection listener, passing a list to an item receiver, notifying about an incoming message,
 * processing a conversation snippet, and reading MMS parts from a cursor.
 */
package sms.app.messages.app.message.box.message.me.koin;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;


import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryData;
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;
import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.adapters.ItemsReceiver;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.conversationcategory.CursorProvider;
import sms.app.messages.app.message.box.message.me.conversationcategory.IncomingSmsHandler;
import sms.app.messages.app.message.box.message.me.conversationcategory.MessageQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ThreadIdHolder;
import sms.app.messages.app.message.box.message.me.dispatch.DispatchCallback;
import sms.app.messages.app.message.box.message.me.feedback.FeedbackDialogHandler;
import sms.app.messages.app.message.box.message.me.feedback.FeedbackHandler;
import sms.app.messages.app.message.box.message.me.feedback2.FeedbackTypeAdapter;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.ErrorCode;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.messageactions.ContactCache;
import sms.app.messages.app.message.box.message.me.data.DataSource;
import sms.app.messages.app.message.box.message.me.parts.PartTask;
import okhttp3.internal.platform.Platform;
import sms.app.messages.app.message.box.message.me.queries.CursorQueries;

/**
 * A Function0 whose behaviour is picked by {@code caseId}; the meaning of the two captured
 * values depends on that case.
 */
public final class DispatchedFunction0 extends Lambda implements Function0 {
    /**
     * Chooses the branch in both runCase() and invoke(), and so fixes the types that capturedFirst
     * and capturedSecond must have.
     */
    public final int caseId;
    public final Object capturedFirst;
    public final Object capturedSecond;

    /**
     * The 0 given to the Lambda superclass is the arity, matching Function0's single no-argument
     * invoke().
     */
    public DispatchedFunction0(int caseId, Object capturedFirst, Object capturedSecond) {
        super(0);
        this.caseId = caseId;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    /**
     * Side-effect-only branches, reached through invoke() or by a direct call; any id without its
     * own case, such as 28 from invoke(), falls to the snippet branch.
     */
    public final void runCase() {
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        switch (this.caseId) {
            case 1: {
                FeedBackActivity activity = (FeedBackActivity) first;
                FeedbackViewModel model = activity.getViewModel();
                String feedbackText = FeedBackActivity.getFeedbackText(activity);
                ArrayList categories = FeedBackActivity.getCategoryList(activity);
                FeedbackTypeAdapter adapter = FeedBackActivity.getCategoryAdapter(activity);
                // The category index comes from the adapter's selection, or 0 when there is no
                // adapter, so the list must hold at least that many plus one entries; a null
                // category id is sent as an empty string.
                String id = ((FeedbackCategoryData) categories.get(adapter != null ? adapter.getSelectFeedback() : 0)).getId();
                // The captured second value goes through unchanged as a String argument, together
                // with two handlers bound to this activity.
                model.submitFeedback(activity, feedbackText, id == null ? "" : id, FeedBackActivity.getAppVersion(activity),
                        (String) second, FeedBackActivity.getDeviceInfo(activity), new FeedbackDialogHandler(activity, 1),
                        new FeedbackHandler(activity, 4));
                return;
            }
            case 22: {
                Http2Connection connection = (Http2Connection) first;
                // Here second is a Ref.ObjectRef, and its element holds the Settings.
                connection.getListener$okhttp().onSettings(connection, (Settings) ((Ref.ObjectRef) second).element);
                return;
            }
            case 23:
                try {
                    // the listener may throw an IOException that its signature does not declare
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Http2Connection) first).getListener$okhttp().onStream((Http2Stream) second);
                } catch (IOException e) {
                    // A listener failure is logged through okhttp's Platform with level 4, and the
                    // failed stream is then closed with PROTOCOL_ERROR so it is not left open.
                    Platform platform = Platform.get();
                    String message = Intrinsics.stringPlus("Http2Connection.Listener failure for ",
                            ((Http2Connection) first).getConnectionName$okhttp());
                    platform.log(message, 4, e);
                    Http2Stream stream = (Http2Stream) second;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // An IOException while closing is swallowed, because the original failure
                        // has already been logged.
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return;
            case 25:
                ((ItemsReceiver) first).submitItems((List) second);
                return;
            case 27: {
                IncomingSmsHandler observer = (IncomingSmsHandler) first;
                Long activeThreadId = ((ThreadIdHolder) IncomingSmsHandler.getActiveConversationManager(observer)).getThreadId();
                Message message = (Message) second;
                long threadId = message.getThreadId();
                // notify only when the message does not belong to the thread that is currently shown
                if (activeThreadId == null || activeThreadId.longValue() != threadId) {
                    ((NotificationHelper) IncomingSmsHandler.getNotifier(observer)).showMessageNotification(message.getThreadId(), false, false);
                }
                ((ContactCache) IncomingSmsHandler.getContactCache(observer)).refresh();
                return;
            }
            default: {
                Conversation conversation = (Conversation) first;
                // An empty snippet skips processing altogether; otherwise the callback is built
                // with id 19 and carries the conversation and the data source.
                if (conversation.getSnippet().length() > 0) {
                    AppUtilsKt.processSnippet(conversation.getSnippet(),
                            new DispatchCallback(19, conversation, (DataSource) second));
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        switch (this.caseId) {
            case 1:
                runCase();
                return Unit.INSTANCE;
            case 22:
                runCase();
                return Unit.INSTANCE;
            case 23:
                runCase();
                return Unit.INSTANCE;
            case 25:
                runCase();
                return Unit.INSTANCE;
            case 26: {
                // Probes whether the content provider behind the uri accepts a projection
                // containing only the sub_id column.
                Context context = MessageQuery.getContext((MessageQuery) first);
                Uri uri = (Uri) second;
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                // With the null argument, no further query options are passed beyond the
                // projection.
                Cursor cursor = CursorQueries.query(context, uri, new String[]{"sub_id"}, null);
                Object result = null;
                // a cursor back from the query means the column is supported
                if (cursor != null) {
                    Boolean found;
                    try {
                        found = Boolean.TRUE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CursorCloser.closeFinally(cursor, e);
                        }
                    }
                    // The cursor is closed on both paths: with the caught throwable in the inner
                    // finally, or with null after success. This way a probe never leaks it.
                    CursorCloser.closeFinally(cursor, null);
                    result = found;
                }
                // Result is TRUE when a cursor came back and null when the query returned none; no
                // rows are read in either case.
                return result;
            }
            case 27:
                runCase();
                return Unit.INSTANCE;
            case 28:
                runCase();
                return Unit.INSTANCE;
            default: {
                DataSource source = (DataSource) first;
                // Maps the current cursor row to an MmsPart using the source's provider, so the
                // cursor must already be positioned on a row.
                CursorProvider mapper = DataSource.mmsQueryProvider(source);
                Cursor cursor = (Cursor) second;
                MmsPart mmsPart = (MmsPart) ((CursorProvider) mapper).fromCursor(cursor);
                // Starts a PartTask for that part on the shared coroutine scope and returns
                // whatever launchDefault returns.
                return CoroutineLauncher.launchDefault(CoroutineScopes.getScope(), null, new PartTask(source, mmsPart, null), 3);
            }
        }
    }
}
