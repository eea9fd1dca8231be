/*
 * Runs as a coroutine body that sends one scheduled message by id and then removes it from the
 * schedule store. It loads the record and resolves its thread id, turning a stored 0 into a real
 * thread through the telephony provider. It then converts the stored attachment strings into image
 * attachments and passes everything to the service's message sender. When no record exists for the
 * id, nothing is sent or deleted.
 */
package sms.app.messages.app.message.box.message.sending;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Attachment;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageStore;
import sms.app.messages.app.message.box.message.me.transport.MessageTransport;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class ScheduledMessageSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long messageId;
    /**
     * This service field, named syncManager, supplies the scheduled store, the context and the
     * sender through static accessors on MessageSendingService.
     */
    public final MessageSendingService syncManager;

    public ScheduledMessageSender(MessageSendingService messageSendingService, long j, Continuation continuation) {
        super(2, continuation);
        this.syncManager = messageSendingService;
        this.messageId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScheduledMessageSender(this.syncManager, this.messageId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a fresh instance for the scope and runs the body at once with Unit, since there
        // is no suspension point.
        return ((ScheduledMessageSender) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = null;
        Long l;
        long j;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        MessageSendingService messageSendingService = this.syncManager;
        ScheduledMessageStore scheduledMessageRepo = MessageSendingService.getScheduledMessageRepo(messageSendingService);
        long id = this.messageId;
        ScheduledMessage byId = scheduledMessageRepo.getById(id);
        if (byId != null) {
            l = new Long(byId.getThreadId());
        } else {
            l = null;
        }
        // A missing record or a non-zero thread id keeps the stored value, which is null for a
        // missing record; only a stored 0 triggers the lookup below.
        if (l == null || l.longValue() != 0) {
            if (byId != null) {
                Long existingThreadId = new Long(byId.getThreadId());
                l = existingThreadId;
            } else {
                l = null;
            }
        } else {
            // Thread id 0 means no thread yet, so look one up or create it for the recipients
            Context context = MessageSendingService.getContext(messageSendingService);
            // Duplicate addresses collapse in the set, so each recipient is passed to the thread
            // lookup once.
            Collection addresses = (Collection) CollectionUtils.toSet((Iterable) byId.getAddress());
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                j = Telephony.Threads.getOrCreateThreadId(context, CollectionUtils.toSet((Iterable) addresses));
            } catch (Exception ignored) {
                // If the provider call throws, the thread id falls back to 0, the same value the
                // record held.
                j = 0;
            }
            l = new Long(j);
        }
        if (byId != null) {
            List<String> attachmentsList = byId.getAttachmentsList();
            if (attachmentsList != null) {
                ArrayList arrayList = new ArrayList();
                for (String next : attachmentsList) {
                    // Each stored string is parsed as a URI and wrapped as Attachment.Image with a
                    // null second argument, keeping the stored order.
                    Uri parse = Uri.parse(next);
                    if (parse != null) {
                        arrayList.add(parse);
                    }
                }
                ArrayList images = new ArrayList(arrayList.size());
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    images.add(new Attachment.Image((Uri) it.next(), null));
                }
                list = images;
            }
        }
        // The fixed arguments 0, compose and MessageTransport.DEFAULT are passed with every
        // scheduled send.
        if (byId != null) {
            // A null thread id is sent as 0, and a null attachment list is replaced by
            // an empty list.
            MessageSendingService.getSendMessage(messageSendingService).sendMessage(byId.getSubId(), l != null ? l.longValue() : 0, byId.getAddress(), byId.getBody(), list == null ? CollectionsKt.emptyList() : list, 0, "compose", MessageTransport.DEFAULT);
        }
        if (byId != null) {
            // Deletion runs only after sendMessage returns, so if sending throws, the record stays
            // in the store.
            MessageSendingService.getScheduledMessageRepo(messageSendingService).delete(id);
        }
        return Unit.INSTANCE;
    }
}
