package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to mark elements as experimental.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Experimental {
}
