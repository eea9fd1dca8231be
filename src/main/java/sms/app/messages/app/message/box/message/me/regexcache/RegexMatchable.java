/*
 * Marker interface with no members, implemented by FullRegexMatcher.
 */
package sms.app.messages.app.message.box.message.me.regexcache;

public interface RegexMatchable {}
