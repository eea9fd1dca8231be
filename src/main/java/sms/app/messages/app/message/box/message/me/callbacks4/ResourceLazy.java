/*
 * Zero-argument function that looks up one value each time it is invoked, chosen by kind. Kind 0
 * returns a color for resource id index from a Context, and kind 1 returns a ColorStateList for
 * it. Any other kind returns the index-th value parameter of a FunctionDescriptor. For kinds 0 and
 * 1, source must be a Context, and for any other kind a FunctionDescriptor, or the cast throws.
 */
package sms.app.messages.app.message.box.message.me.callbacks4;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public final class ResourceLazy extends Lambda implements Function0 {
    public final int kind;
    public final Object source;
    public final int index;

    public ResourceLazy(int index, int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.index;
        Object obj = this.source;
        switch (i) {
            case 0:
                // The int color is boxed to Integer because invoke returns Object.
                return ContextCompat.getColor((Context) obj, i2);
            case 1:
                return ContextCompat.getColorStateList((Context) obj, i2);
            default:
                // Here index is a list position, not a resource id; for example index 2 picks the
                // third parameter, and an out-of-range index makes get throw.
                ValueParameterDescriptor valueParameter = (ValueParameterDescriptor) ((FunctionDescriptor) obj).getValueParameters().get(i2);
                Intrinsics.checkNotNullExpressionValue(valueParameter, "descriptor.valueParameters[i]");
                return valueParameter;
        }
    }
}
