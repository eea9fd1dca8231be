package sms.app.messages.app.message.box.message.adlist.callback;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
                // The other kind (a MessageListHolder's transformed items followed by the originals) is in
                // ListMergeCallbackLibraryKinds: no caller builds it and its holder class is missing.
                throw new IllegalStateException("ListMergeCallback kind " + caseIndex);
        }
    }
}
