// Kind 1 of AdCallback, which renders a kotlin-reflect KotlinType (minified here as BubbleType) through the
// callback; kotlin-reflect is not a dependency and no app code builds this kind. Kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.paywall;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.bubble.BubbleType;

final class AdCallbackLibraryKinds {
    static Object invoke(int kind, Function1 function1, Object obj) {
        switch (kind) {
                case 1:
                    BubbleType bubbleType = (BubbleType) obj;
                    Intrinsics.checkNotNullExpressionValue(bubbleType, "it");
                    // The callback's result goes through toString(), so a null result throws here.
                    return function1.invoke(bubbleType).toString();
            default:
                return null;
        }
    }
}
