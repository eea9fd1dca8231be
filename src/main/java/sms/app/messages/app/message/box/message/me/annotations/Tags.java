package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation used to mark things as having tags.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tags {

    /**
     * The collection of tags as string names.
     */
    String[] value();

}
