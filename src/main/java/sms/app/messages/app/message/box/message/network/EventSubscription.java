/*
 * Runtime-visible annotation carrying EventBus delivery options: thread mode (posting by default),
 * stickiness and priority (default 0).
 */
package sms.app.messages.app.message.box.message.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventSubscription {
    ThreadMode threadMode() default ThreadMode.POSTING;
    
    boolean sticky() default false;
    
    int priority() default 0;
}
