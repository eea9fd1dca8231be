package sms.app.messages.app.message.box.message.me.regexcache;

import java.util.LinkedHashMap;
import java.util.Map;

// Access-ordered map that drops its eldest entry once the owning cache's size is exceeded
public final class PatternLruMap extends LinkedHashMap<Object, Object> {

    public final PatternCache patternCache;

    /**
     * The third argument true makes iteration order follow access, so eviction drops the least
     * recently used entry.
     */
    public PatternLruMap(PatternCache patternCache, int i) {

        super(i, 0.75f, true);
        this.patternCache = patternCache;
    }


    /**
     * The limit is read from the cache on every insert rather than copied here.
     */
    @Override
    public final boolean removeEldestEntry(final Map.Entry entry) {

        return size() > PatternCache.getSize(this.patternCache);
    }
}
