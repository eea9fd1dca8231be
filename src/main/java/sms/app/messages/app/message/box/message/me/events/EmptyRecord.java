/*
 * Empty BaseRecord subclass that only passes 0 to its parent constructor.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseRecord;

public final class EmptyRecord extends BaseRecord {

    protected EmptyRecord() {
        super(0);
    }
}
