/*
 * Single-argument function that turns one cursor row into a model object using a provider held by
 * the data source. The mode given at construction selects which provider and method are used.
 */
package sms.app.messages.app.message.box.message.me.data;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationStore;
import sms.app.messages.app.message.box.message.me.conversationcategory.CursorProvider;
import kotlin.jvm.internal.Lambda;

// Mode 0 maps a cursor row to a Contact; every other mode maps it to an MmsPart.
public final class CursorMapper extends Lambda implements Function1 {
    /**
     * This holds the mode, not the function's arity, which is always 1 as passed to super.
     */
    public final int $arity;
    public final DataSource this$0;

    public CursorMapper(DataSource dataSource, int i) {
        super(1);
        this.$arity = i;
        this.this$0 = dataSource;
    }

    /**
     * Mode 1 and every other value take the same call, so each mode other than 0 maps the row
     * through the part provider.
     */
    public final MmsPart mapPart(Cursor cursor) {
        int i = this.$arity;
        DataSource dataSource = this.this$0;
        switch (i) {
            case 1:
                return (MmsPart) ((CursorProvider) DataSource.access$getPartProvider$p(dataSource)).mapPart(cursor);
            default:
                return (MmsPart) ((CursorProvider) DataSource.access$getPartProvider$p(dataSource)).mapPart(cursor);
        }
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.$arity) {
            case 0: {
                Cursor cursor = (Cursor) o;
                // Mode 0 goes through the conversation store's toContact rather than the part
                // provider.
                return (Contact) ((ConversationStore) DataSource.access$getConversationStore$p(this.this$0)).toContact(cursor);
            }
            case 1:
                return mapPart((Cursor) o);
            default:
                return mapPart((Cursor) o);
        }
    }
}
