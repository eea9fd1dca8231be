package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A marker-like annotation used to mark things as having tags.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {
}
