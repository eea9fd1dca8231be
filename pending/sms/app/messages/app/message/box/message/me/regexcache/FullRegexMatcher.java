/*
 * Tells whether the whole input matches a PatternSource's regex, compiling each regex once through
 * this instance's own RegexCache.
 */
package sms.app.messages.app.message.box.message.me.regexcache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sms.app.messages.app.message.box.message.me.pattern.PatternSource;

public final class FullRegexMatcher implements RegexMatchable {

    private final RegexCache regexCache = new RegexCache();


    public final boolean matches(CharSequence charSequence, PatternSource patternSource) {

        String regex = patternSource.getSource();

        if (regex.length() == 0) {
            return false;
        }

        Pattern p = this.regexCache.getPattern(regex);
        Matcher m = p.matcher(charSequence);

        // A prefix match passes here, and matches then demands the full input, so "ab" against
        // "abc" returns false.
        if (!m.lookingAt()) {
            return false;
        }

        return m.matches();
    }
}
