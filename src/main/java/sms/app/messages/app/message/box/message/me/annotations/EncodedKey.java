package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to mark encoded keys or entries.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedKey {

    /** Whether the key is encoded or not. */
    boolean encoded() default false;

    /** The key for the encoded value. */
    String value();

}
