package sms.app.messages.app.message.box.message.adlist.callback;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.lambdas.MessageListHolder;

public final class ListMergeCallback extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object value;

    public ListMergeCallback(Object value, int caseIndex) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // value must be a PermissionRequester for case 0 and a MessageListHolder otherwise, or the
        // cast throws. Case 0 returns Unit; others return transformed items followed by the
        // originals.
        switch (caseIndex) {
            case 0:
                PermissionRequester.requestOrOpenSettings((PermissionRequester) this.value);
                return Unit.INSTANCE;
            default:
                MessageListHolder holder = (MessageListHolder) value;
                List items = holder.getItems();
                Collection itemCollection = (Collection) items;
                return CollectionUtils.concat((Iterable) MessageListHolder.transformItems(holder, items), itemCollection);
        }
    }
}
