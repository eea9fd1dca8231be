/*
 * Empty BaseRecord subclass whose constructor only forwards 0 to BaseRecord.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseRecord;

public final class MarkerRecord extends BaseRecord {

    protected MarkerRecord() {
        super(0);
    }
}
