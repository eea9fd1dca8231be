/*
 * Synchronized pattern store capped at size entries, with PatternLruMap evicting the least
 * recently accessed entry on overflow.
 */
package sms.app.messages.app.message.box.message.me.regexcache;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public final class PatternCache {

    /**
     * PatternLruMap reads this through getSize; at 100, putting a 101st distinct key evicts the
     * least recently used one.
     */
    private int size = 100;
    private LinkedHashMap<Object, Object> map = new PatternLruMap(this, 134);


    public static final int getSize(PatternCache patternCache) {

        return patternCache.size;
    }


    /**
     * Reads need the lock too, because the access-ordered map reorders entries on get.
     */
    public final synchronized Object get(final Object obj) {

        return this.map.get(obj);
    }


    public final synchronized void put(final Object obj, final Pattern pattern) {

        this.map.put(obj, pattern);
    }
}
