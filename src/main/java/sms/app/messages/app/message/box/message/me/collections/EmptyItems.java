package sms.app.messages.app.message.box.message.me.collections;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Kotlin's shared empty list under the names its callers use.
 */
public final class EmptyItems {
    public static final List INSTANCE = EmptyList.INSTANCE;
    public static final List LIST = EmptyList.INSTANCE;

    private EmptyItems() {
    }
}
