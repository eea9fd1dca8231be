package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation for additional information that should be attached with
 * something.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Comment {

    /**
     * The commentary, as a {@code String}.
     */
    String value() default "";

}
