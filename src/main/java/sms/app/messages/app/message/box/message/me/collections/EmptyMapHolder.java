package sms.app.messages.app.message.box.message.me.collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** The shared empty, read-only map of the Kotlin standard library. */
public final class EmptyMapHolder {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMapHolder() {
    }
}
