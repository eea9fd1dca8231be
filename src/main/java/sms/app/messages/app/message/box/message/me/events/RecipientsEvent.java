/*
 * Wraps a list of Recipient objects in an event, checked in the constructor and then read back
 * unchanged through getRecipientsList.
 */
package sms.app.messages.app.message.box.message.me.events;

import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.base.BaseEvent;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class RecipientsEvent extends BaseEvent {

    private List<Recipient> recipientsList;

    public RecipientsEvent(List<Recipient> recipientsList) {
        NullChecks.checkNotNullParameter(recipientsList, "recipientsList");
        this.recipientsList = recipientsList;
    }

    /**
     * Hands back the same list reference, not a copy.
     */
    public final List<Recipient> getRecipientsList() {
        return recipientsList;
    }
}
