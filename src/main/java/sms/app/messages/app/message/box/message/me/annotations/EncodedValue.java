/*
 * Runtime-retained annotation pairing a value string with an encoding name that defaults to
 * "binary".
 */
package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValue {

    String encoding() default "binary";

    String value() default "";

}
