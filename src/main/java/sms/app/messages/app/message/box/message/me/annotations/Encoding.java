package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation naming the encoding of some value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {

    /**
     * The name of the encoding used. Defaults to 'binary'.
     */
    String encoding() default "binary";

}
