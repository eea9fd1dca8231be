/*
 * Declares four lookups that each take a ClassDescriptor and return an untyped Collection;
 * filterItems also takes a Name.
 */
package sms.app.messages.app.message.box.message.me.loaders;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface CollectionSource {
    Collection getByDetails(ClassDescriptor typeRef);

    Collection getItemsFor(ClassDescriptor target);

    Collection getPending(ClassDescriptor target);

    Collection filterItems(Name visibility, ClassDescriptor requested);
}
