/*
 * Adapts one Function1 callback to many call sites. invoke receives an untyped argument, and the
 * kind fixed at construction decides how that argument is cast, converted or filtered before it
 * reaches the callback. Most kinds route through a helper (onIntValue, onLongValue, onStringValue
 * or onClickView), which boxes or checks the value and then calls the callback. Kind 2 differs: it
 * returns the callback's result, a Throwable or null, instead of Unit. Kind 9 hands the callback
 * to a coroutine launcher on the main scope, while the other kinds shown here call it directly.
 */
package sms.app.messages.app.message.box.message.me.paywall;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.Result;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.tasks.CallbackLaunchBlock;

// One lambda class shared by many call sites; kind selects how the argument reaches the callback.
public final class AdCallback extends Lambda implements Function1 {
        /**
         * Set once in the constructor. It selects the branch both in invoke and in each helper,
         * and any value without its own case in invoke is treated as a View click.
         */
        public final int kind;
        /**
         * Receives the converted value. For kind 2 it must map a Throwable to another Throwable.
         */
        public final Function1 callback;

        /**
         * super(1) records the arity expected by Kotlin's Lambda base, which is one argument.
         */
        public AdCallback(int i, Function1 function1) {
            super(1);
            this.kind = i;
            this.callback = function1;
        }

        /**
         * Boxes the int and passes it to the callback. Every branch takes the same path, so kinds
         * 10 to 21 behave alike; kind 21 reaches the default branch.
         */
        public final void onIntValue(int intValue) {
            int i = this.kind;
            Function1 function1 = this.callback;
            switch (i) {
                case 10:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 11:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 12:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 13:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 14:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 15:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 16:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 17:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 18:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 19:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                case 20:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
                default:
                    function1.invoke(Integer.valueOf(intValue));
                    return;
            }
        }

        /**
         * Both branches run the null check before the callback, so a null view fails here rather
         * than inside the callback.
         */
        public final void onClickView(View v) {
            int i = this.kind;
            Function1 function1 = this.callback;
            switch (i) {
                case 0:
                    Intrinsics.checkNotNullParameter(v, "v");
                    function1.invoke(v);
                    return;
                default:
                    Intrinsics.checkNotNullParameter(v, "v");
                    function1.invoke(v);
                    return;
            }
        }

        /**
         * Kind 6 calls the callback at once, on the caller's thread. Any other kind, which from
         * invoke means kind 9, wraps the callback and the value in a CallbackLaunchBlock and
         * passes it to CoroutineLauncher.launch with the main scope instead of calling the
         * callback directly.
         */
        public final void onLongValue(long longValue) {
            int i = this.kind;
            Function1 function1 = this.callback;
            switch (i) {
                case 6:
                    function1.invoke(Long.valueOf(longValue));
                    return;
                default:
                    CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new CallbackLaunchBlock(function1, longValue, null), 3);
                    return;
            }
        }

        public final void onStringValue(String stringValue) {
            int i = this.kind;
            Function1 function1 = this.callback;
            switch (i) {
                case 5:
                    // For kind 5, the code "und" is replaced by "en". Any other value, such as
                    // "fr", passes through unchanged after a null check.
                    if (!Intrinsics.areEqual(stringValue, "und")) {
                        Intrinsics.checkNotNullExpressionValue(stringValue, "langCode");
                        function1.invoke(stringValue);
                    } else {
                        function1.invoke("en");
                    }
                    return;
                default:
                    // This is kind 7, the default here. TextUtils.isEmpty is true for both null
                    // and "", so either one is replaced by the text "token is empty" and a warning
                    // is logged. A non-empty token such as "abc" is passed on as is, and the
                    // callback runs in both cases.
                    if (!TextUtils.isEmpty(stringValue)) {
                        Log.w("FIREBASE_TOKEN ", "retrieve token successful");
                        Intrinsics.checkNotNullExpressionValue(stringValue, "it");
                    } else {
                        Log.w("FIREBASE_TOKEN ", "token should not be null...");
                        stringValue = "token is empty";
                    }
                    function1.invoke(stringValue);
                    return;
            }
        }

        /**
         * Casts obj to the type its kind expects, so a wrong argument type throws
         * ClassCastException before the callback runs. Every branch returns Unit except kind 2.
         */
        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            int i = this.kind;
            Function1 function1 = this.callback;
            switch (i) {
                case 0:
                    onClickView((View) obj);
                    return Unit.INSTANCE;
                // Kind 1 (a kotlin-reflect type rendered through the callback) is in AdCallbackLibraryKinds.
                case 2:
                    // Keeps the recreated exception only while its message still matches the original one
                    Throwable th = (Throwable) obj;
                    Object copied;
                    try {
                        // If the callback returns null, copy.getMessage() below throws inside the
                        // try; the catch turns that into a failure, and the method returns null.
                        // The same holds when the result is not a Throwable, because the cast
                        // fails inside the try.
                        Throwable copy = (Throwable) function1.invoke(th);
                        copied = copy;
                        // Example: the original message is "disk full". A copy with the message
                        // "disk full" is kept. So is a copy whose message equals th.toString(),
                        // such as "java.io.IOException: disk full". A copy with the message
                        // "other" becomes null.
                        if (!Intrinsics.areEqual(th.getMessage(), copy.getMessage())
                                && !Intrinsics.areEqual(copy.getMessage(), th.toString())) {
                            copied = null;
                        }
                    } catch (Throwable failure) {
                        // An exception thrown by the callback is not rethrown. The failure goes
                        // through ResultKt.createFailure, and the check below decides what is returned.
                        copied = ResultKt.createFailure(failure);
                    }
                    // Any value that is a Result.Failure becomes null, so callers see either a
                    // Throwable or null.
                    return (Throwable) (!(copied instanceof Result.Failure) ? copied : null);
                case 3:
                    // Only the availability flag reaches the callback, boxed as a Boolean.
                    boolean areModulesAvailable = ((ModuleAvailabilityResponse) obj).areModulesAvailable();
                    function1.invoke(Boolean.valueOf(areModulesAvailable));
                    return Unit.INSTANCE;
                case 4:
                    // The callback fires only when the modules are already installed, and then
                    // always with true. Otherwise it is never called for this response.
                    if (!((ModuleInstallResponse) obj).areModulesAlreadyInstalled()) {
                        return Unit.INSTANCE;
                    }
                    function1.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                case 5:
                    onStringValue((String) obj);
                    return Unit.INSTANCE;
                case 6:
                    onLongValue(((Number) obj).longValue());
                    return Unit.INSTANCE;
                case 7:
                    onStringValue((String) obj);
                    return Unit.INSTANCE;
                case 8:
                    // Passes the conversation's id, not the conversation itself. A null argument
                    // fails the check first.
                    Conversation conversation = (Conversation) obj;
                    Intrinsics.checkNotNullParameter(conversation, "it");
                    function1.invoke(conversation.getId());
                    return Unit.INSTANCE;
                case 9:
                    onLongValue(((Number) obj).longValue());
                    return Unit.INSTANCE;
                case 10:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 11:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 12:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 13:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 14:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 15:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 16:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 17:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 18:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 19:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 20:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                case 21:
                    onIntValue(((Number) obj).intValue());
                    return Unit.INSTANCE;
                // Any kind without its own case, including values above 21, is handled as a click
                // on a View.
                default:
                    onClickView((View) obj);
                    return Unit.INSTANCE;
            }
        }
    }
