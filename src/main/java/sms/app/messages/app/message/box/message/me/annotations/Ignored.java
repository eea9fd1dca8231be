package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to signify that an entity should be ignored.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Ignored {
}
