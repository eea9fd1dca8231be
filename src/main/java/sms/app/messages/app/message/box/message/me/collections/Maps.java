package sms.app.messages.app.message.box.message.me.collections;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers. */
public final class Maps {
    private Maps() {
    }

    /** A copy that keeps the entry order of the source. */
    public static <K, V> LinkedHashMap<K, V> toLinkedMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
