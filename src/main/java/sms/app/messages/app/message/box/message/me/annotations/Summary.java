package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation for a summary of something.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Summary {

    /**
     * The summary.
     */
    String value() default "";

}
