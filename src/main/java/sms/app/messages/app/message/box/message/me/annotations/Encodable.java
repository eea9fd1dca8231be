package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation for elements that can be encoded or decoded.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Encodable {

    /**
     * Whether the element is encoded ({@code true}) or not ({@code false}).
     */
    boolean encoded() default false;

}
