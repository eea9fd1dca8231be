/*
 * Empty BaseRecord subclass that only passes 0 to the BaseRecord constructor.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseRecord;

public final class BlankRecord extends BaseRecord {

    protected BlankRecord() {
        super(0);
    }
}
