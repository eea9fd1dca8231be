/*
 * Keeps a Koin container and an empty concurrent map of values keyed by name; both are fixed at
 * construction, and a null container is rejected.
 */
package sms.app.messages.app.message.box.message.me.properties2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;

public final class PropertyStore {
    private final Koin _koin;
    private final Map<String, Object> _values;

    public PropertyStore(Koin koin) {
        Intrinsics.checkNotNullParameter(koin, "_koin");
        this._koin = koin;
        this._values = new ConcurrentHashMap<>();
    }
}
