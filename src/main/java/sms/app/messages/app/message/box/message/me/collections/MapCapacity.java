package sms.app.messages.app.message.box.message.me.collections;

import kotlin.collections.MapsKt;

/**
 * Hash map capacity for an expected size; hands on to the Kotlin standard library.
 */
public final class MapCapacity {
    private MapCapacity() {
    }

    public static int forSize(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
