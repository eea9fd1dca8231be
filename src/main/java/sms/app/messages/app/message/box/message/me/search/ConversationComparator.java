/*
 * Supplies the sort order for lists of conversations or messages, with the rule chosen by the mode
 * fixed at construction. Mode 0 compares a pinned-or-drafted flag with the arguments swapped, so
 * flagged conversations sort ahead of unflagged ones.
 */
package sms.app.messages.app.message.box.message.me.search;

import java.util.Comparator;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class ConversationComparator implements Comparator {
    public final int mode;

    public ConversationComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(final Object o, final Object obj) {
        switch (mode) {
            case 0:
                // Pinned conversations and ones with a draft come first.
                return ResultUtils.compareValues(((Conversation)obj).getPinned() || ((Conversation)obj).getDraft().length() > 0, ((Conversation)o).getPinned() || ((Conversation)o).getDraft().length() > 0);
            default:
                // Every mode other than 0 casts both arguments to Message and compares their dates
                // in argument order, so it suits message lists only.
                return ResultUtils.compareValues(((Message)o).getDate(), ((Message)obj).getDate());
        }
    }
}
