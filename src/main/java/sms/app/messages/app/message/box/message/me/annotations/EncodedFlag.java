package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to mark elements as encoded (or decoded, as the case may be).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedFlag {

    /**
     * Whether the element is encoded {@code true} or not {@code false}.
     */
    boolean encoded() default false;

}
