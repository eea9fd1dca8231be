package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to mark things that have titles.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Titled {

    /**
     * The title of the item.
     */
    String value() default "";

}
