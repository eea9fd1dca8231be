package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation for attaching captions to things.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Caption {

    /**
     * The caption, essentially a {@code String}.
     */
    String value() default "";

}
