package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to flag elements as being encoded (or not)
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedToggle {

    /**
     * Whether the elements are encoded ({@code true}) or not ({@code false}).
     */
    boolean encoded() default false;

}
