package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to mark an alias for something.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Alias {

    /**
     * The alias, as a {@code String}.
     */
    String value() default "";

}
