/*
 * Empty BaseRecord subclass; its constructor only hands 0 to BaseRecord.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseRecord;

public final class PlaceholderRecord extends BaseRecord {

    protected PlaceholderRecord() {
        super(0);
    }
}
