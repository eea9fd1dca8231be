package sms.app.messages.app.message.box.message.compose.tasks;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.events.MarkReadEvent;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import org.greenrobot.eventbus.EventBus;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel;

/**
 * Sets the read state of one thread in three places: the app repository, the system conversations
 * provider and listeners through the event bus. Widgets are refreshed last.
 */
public final class MarkThreadReadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;
    public final boolean $isRead;
    public final boolean $sendReadReceipt;
    public final long $threadId;
    public final ComposeMessageViewModel viewModel;

    public MarkThreadReadTask(ComposeMessageViewModel composeMessageViewModel, long j, boolean z, 
                    boolean z2, Activity activity, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = composeMessageViewModel;
        this.$threadId = j;
        this.$isRead = z;
        this.$sendReadReceipt = z2;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MarkThreadReadTask(this.viewModel, this.$threadId, this.$isRead, 
                this.$sendReadReceipt, this.$activity, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MarkThreadReadTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ConversationRepository messageRepository = 
                        ComposeMessageViewModel.getConversationRepository(this.viewModel);
        // The repository is given the negated flag here but the plain flag on the next call. Keep
        // the two calls in this order.
        messageRepository.updateReadState(this.$threadId, !this.$isRead);
        
        ConversationRepository messageRepository2 = 
                        ComposeMessageViewModel.getConversationRepository(this.viewModel);
        messageRepository2.markThreadRead(this.$threadId, 
                this.$sendReadReceipt, this.$isRead);

        // Read and seen are always written with the same value.
        ContentValues contentValues = new ContentValues();
        Boolean isRead = Boolean.valueOf(this.$isRead);
        contentValues.put("seen", isRead);
        contentValues.put("read", isRead);
        Uri withAppendedId = ContentUris.withAppendedId(
            Telephony.MmsSms.CONTENT_CONVERSATIONS_URI, 
            this.$threadId);
        
        // Exceptions from the provider updates are handled here and their message is logged under
        // the MessageAppLog tag.
        try {
            // This targets rows currently in the opposite state. Marking read (isRead true) gives
            // the filter "read = 0", and marking unread gives "read = 1".
            this.$activity.getContentResolver().update(withAppendedId, contentValues, 
                    "read = " + (this.$isRead ? 0 : 1), null);
            if (this.$isRead) {
                this.$activity.getContentResolver().update(withAppendedId, 
                        contentValues, "read = 1", null);
            } else {
                this.$activity.getContentResolver().update(withAppendedId, 
                        contentValues, "read = 0", null);
            }
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            Intrinsics.checkNotNull(localizedMessage);
            Log.e("MessageAppLog", localizedMessage);
        }
        
        // The event carries a one-element list holding only this thread id.
        EventBus.getDefault().post(new MarkReadEvent(ResultUtils.toArrayList(
                new Long[]{this.$threadId})));
        AppHelpers.updateWidgets(this.$activity);
        return Unit.INSTANCE;
    }
}
