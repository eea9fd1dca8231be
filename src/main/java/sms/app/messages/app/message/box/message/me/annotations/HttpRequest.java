package sms.app.messages.app.message.box.message.me.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation describing an HTTP request.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {

    /**
     * The path of the request.
     */
    String path() default "";

    /**
     * The HTTP method of the request, as a string.
     */
    String method();

    /**
     * Whether the HTTP request has a body. Defaults to {@code false}.
     */
    boolean hasBody() default false;
}
