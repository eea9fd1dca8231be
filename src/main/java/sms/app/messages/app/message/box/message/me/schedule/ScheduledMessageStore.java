/*
 * Forwards scheduled-message operations to the DAO. Each method casts the injected MigrationMarker
 * to MessageDaoImpl and makes one call. The injected object must therefore be a MessageDaoImpl, or
 * every method fails with ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.schedule;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;

public final class ScheduledMessageStore {
    private final MigrationMarker smsDAO;

    public ScheduledMessageStore(MigrationMarker smsDAO) {
        this.smsDAO = smsDAO;
    }

    public final void delete(long id) {
        ((MessageDaoImpl) this.smsDAO).deleteScheduledMessage(id);
    }

    public final ArrayList getAll() {
        return ((MessageDaoImpl) this.smsDAO).getScheduledMessages();
    }

    /**
     * Returns the LiveData from observeScheduledMessages, so callers observe changes instead of
     * reading a single snapshot as getAll does.
     */
    public final LiveData getCursor() {
        return ((MessageDaoImpl) this.smsDAO).observeScheduledMessages();
    }

    public final ScheduledMessage getById(long id) {
        return ((MessageDaoImpl) this.smsDAO).getScheduledMessage(id);
    }

    public final void save(ScheduledMessage scheduledMessage) {
        // A null message is rejected here, before the DAO sees it.
        Intrinsics.checkNotNullParameter(scheduledMessage, "scheduledMessage");
        ((MessageDaoImpl) this.smsDAO).saveScheduledMessage(scheduledMessage);
    }
}
