package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to mark entities so that they can be described.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Described {

    /**
     * The description of the annotated entity.
     */
    String value() default "";

}
