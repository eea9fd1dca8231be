/*
 * Passes the DAO's starred-message LiveData through unchanged, so each call returns whatever
 * observeStarred produces.
 */
package sms.app.messages.app.message.box.message.me.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Starred;
import sms.app.messages.app.message.box.message.me.dao.MessageDaoImpl;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;

/**
 * The starred messages kept in starred_table, newest star first (SwitchingProvider case 40).
 */
public final class StarredMessagesRepository {
    private final MigrationMarker smsDao;

    public StarredMessagesRepository(MigrationMarker smsDao) {
        this.smsDao = smsDao;
    }

    public final LiveData<List<Starred>> getStarredMessages() {
        // smsDao is declared as MigrationMarker but used as MessageDaoImpl, so any other
        // implementation makes this call throw ClassCastException.
        return ((MessageDaoImpl) smsDao).observeStarred();
    }
}
