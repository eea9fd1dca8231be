/*
 * Builds a backup snapshot of every stored message and hands it to BackupCoroutine. As a
 * two-argument suspend lambda, `invoke` makes a fresh instance through `create` and runs
 * `invokeSuspend` once, with no suspension point. That step collects the messages of each
 * conversation the manager's conversation repository returns. It converts each message into a
 * BackupMessage and launches BackupCoroutine on the main scope. BackupCoroutine receives both the
 * converted list and the source messages, along with the manager.
 */
package sms.app.messages.app.message.box.message.me.backup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.BooleanRef;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.model.BackupMessage;

public final class CopyMessagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupRestoreManager viewModel;

    /**
     * Keeps the BackupRestoreManager whose repositories are read and which is passed on to
     * BackupCoroutine.
     */
    public CopyMessagesCoroutine(BackupRestoreManager backupRestoreManager, Continuation continuation) {
        super(2, continuation);
        this.viewModel = backupRestoreManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Carries only the manager over, so each run starts from empty lists and reads the
        // repositories again.
        return new CopyMessagesCoroutine( this.viewModel, continuation2 );
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyMessagesCoroutine) create( obj, (Continuation) obj2 )).invokeSuspend( Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure( obj );
        // Despite its name, this list holds messages, not conversations; it stays empty when there
        // are no conversations, and BackupCoroutine is still launched with empty lists.
        ArrayList allConversations = new ArrayList();
        // Every SMS of every conversation, as the telephony provider holds it.
        for (Object conversation : BackupRestoreManager.getConversationRepository( this.viewModel ).getAllConversations()) {
            allConversations.addAll( BackupRestoreManager.getMessageRepository( this.viewModel ).getMessages( ((sms.app.messages.app.message.box.message.base_module.model.Conversation) conversation).getId() ) );
        }
        // Fresh Kotlin Ref holders (element null and false) are created per run and shared only
        // with the BackupCoroutine launched below.
        ObjectRef adHolder = new ObjectRef();
        BooleanRef longClickState = new BooleanRef();
        // Sized to the message count because the loop below adds exactly one BackupMessage per
        // message, so index i here matches index i in allConversations.
        ArrayList arrayList = new ArrayList( allConversations.size() );
        Iterator it = allConversations.iterator();
        while (it.hasNext()) {
            Message message = (Message) it.next();
            // Copies ten fields of the message, including its box id, address, both dates, read
            // and lock state, body and content id.
            arrayList.add( new BackupMessage( message.getBoxId(), message.getAddress(), message.getDate(), message.getDateSent(), message.getRead(), message.getDeliveryStatus(), message.getBody(), message.getLocked(), message.getSubId(), message.getContentId() ) );
        }
        // The same manager and the untouched source messages go along with the converted list, so
        // BackupCoroutine can use either form.
        CoroutineLauncher.launch( CoroutineScopes.getMainScope(), null, new BackupCoroutine( arrayList, this.viewModel, allConversations, adHolder, longClickState, null ), 3 );
        return Unit.INSTANCE;
    }
}
