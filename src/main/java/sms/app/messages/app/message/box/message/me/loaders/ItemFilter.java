/*
 * Declares one yes-or-no test over a ClassDescriptor paired with a SimpleFunctionDescriptor.
 */
package sms.app.messages.app.message.box.message.me.loaders;

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ItemFilter {
    boolean accepts(ClassDescriptor loadTarget, SimpleFunctionDescriptor loadOptions);
}
