/*
 * Wraps a LambdaRouter so it can be stored and passed around as a plain one-argument Kotlin
 * function.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.activity.LambdaRouter;

public final class CallbackHolder {
    public final Function1 callback;


    public CallbackHolder(LambdaRouter callback) {
        this.callback = callback;
    }

}
