/*
 * Two-argument function singleton that looks up a PropertyKey in a MemberAnnotationData's
 * annotation parameter default values.
 */
package sms.app.messages.app.message.box.message.me.metadata;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PropertyConstantGetter extends Lambda implements Function2 {

    public static final PropertyConstantGetter INSTANCE = new PropertyConstantGetter();


    public PropertyConstantGetter() {

        super(2);
    }


    @Override
    public final Object invoke(final Object obj0, final Object obj1) {

        // Casts are unchecked, so arguments of other types throw ClassCastException; a null passes
        // the cast and is then rejected below.
        MemberAnnotationData memberAnnotationData = (MemberAnnotationData) obj0;
        PropertyKey propertyKey = (PropertyKey) obj1;

        Intrinsics.checkNotNullParameter(memberAnnotationData, "$this$loadConstantFromProperty");
        Intrinsics.checkNotNullParameter(propertyKey, "it");

        // An absent key yields null.
        return memberAnnotationData.getAnnotationParametersDefaultValues().get(propertyKey);
    }

}
