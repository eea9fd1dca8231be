/*
 * Memoizes Pattern.compile by regex string through a PatternCache, compiling on a miss with
 * default flags.
 */
package sms.app.messages.app.message.box.message.me.regexcache;

import java.util.regex.Pattern;

public final class RegexCache {

    private PatternCache cache = new PatternCache();


    public final Pattern getPattern(String str) {

        Pattern p = (Pattern) this.cache.get(str);

        if (p == null) {
            // An invalid regex throws here, before anything is cached.
            p = Pattern.compile(str);
            this.cache.put(str, p);
        }

        return p;
    }
}
