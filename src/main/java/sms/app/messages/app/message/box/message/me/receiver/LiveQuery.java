package sms.app.messages.app.message.box.message.me.receiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.MoveMessageEvent;

/**
 * Done callback of an MMS part sync (MmsUpdateSyncAction): once the parts are stored, posts the same
 * MoveMessageEvent as NotifyThreadUpdated for the id, with 2 (sent box) as the second argument.
 */
public final class LiveQuery extends Lambda implements Function0 {
    private final long id;

    public LiveQuery(long id) {
        super(0);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        EventBus.getDefault().post(new MoveMessageEvent(this.id, 2));
        return Unit.INSTANCE;
    }
}
