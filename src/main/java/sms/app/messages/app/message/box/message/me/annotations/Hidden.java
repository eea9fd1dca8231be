package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to signify that an entity is meant to be hidden.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Hidden {
}
