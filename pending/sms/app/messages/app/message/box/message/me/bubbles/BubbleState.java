/*
 * Read-only description of a message bubble, exposed through four getters: its owner, its type, a
 * raw untyped parameter map and an o0000O00 details object.
 */
package sms.app.messages.app.message.box.message.me.bubbles;

import java.util.Map;

import sms.app.messages.app.message.box.message.me.owners.BubbleOwner;
import sms.app.messages.app.message.box.message.me.o0OoO0Oo.o0000O00;
import sms.app.messages.app.message.box.message.me.bubbletypes.BubbleType;

public interface BubbleState {
    o0000O00 getDetails();

    BubbleOwner getOwner();

    Map getParams();

    BubbleType getType();
}
