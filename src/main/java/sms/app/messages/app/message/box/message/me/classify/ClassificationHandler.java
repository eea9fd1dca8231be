package sms.app.messages.app.message.box.message.me.classify;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;

/**
 * Receives the (category, otpCode) pair the classifier gives for the newest text message of a
 * restored conversation (kind 1) and stores it as the MMS branch of the restore does: the
 * conversation row gets body, date and category, the system thread row body and date. An empty
 * code keeps the conversation's earlier one.
 */
public final class ClassificationHandler extends Lambda implements Function1 {
    private final Conversation conversation;
    private final BackupRestoreManager updater;
    private final String body;
    private final ArrayList messages;
    private final int kind;

    public ClassificationHandler(Conversation conversation, BackupRestoreManager updater, String body, ArrayList messages, int kind) {
        super(1);
        this.conversation = conversation;
        this.updater = updater;
        this.body = body;
        this.messages = messages;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        Pair pair = (Pair) result;
        int category = ((Number) pair.getFirst()).intValue();
        String otpCode = (String) pair.getSecond();
        if (otpCode.length() > 0) {
            conversation.setOtpCode(otpCode);
        }
        conversation.setMessageCatType(category);
        long date = ((Message) CollectionUtils.last(messages)).getDate();
        BackupRestoreManager.getConversationRepository(updater).updateSnippet(body, date, category, conversation.getId());
        BackupRestoreManager.updateSnippetInSystem(updater, body, date, conversation.getId());
        return Unit.INSTANCE;
    }
}
