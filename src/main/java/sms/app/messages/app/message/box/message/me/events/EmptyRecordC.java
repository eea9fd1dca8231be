package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted when a restore starts; BackupActivity then shows the restore progress.
 */
public final class EmptyRecordC extends BaseEvent implements MessageEvent {

    public EmptyRecordC() {
        super(0);
    }
}
