package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A way to mark elements with given labels, and are encoded if they're
 * marked as such.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedLabel {

    /**
     * Whether the label at hand is encoded ({@code true}) or not ({@code false}).
     */
    boolean encoded() default false;

    /**
     * The label for the elements.
     */
    String value();

}
