package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation for values that are encoded as text.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedText {

    /**
     * Whether the elements are encoded ({@code true}) or decoded ({@code false}).
     */
    boolean encoded() default false;

    /**
     * The value that is encoded.
     */
    String value();

}
