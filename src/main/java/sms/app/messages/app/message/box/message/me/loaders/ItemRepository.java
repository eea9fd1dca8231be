/*
 * Declares lookups keyed by Kotlin name types: a ClassDescriptor for a ClassId, a Collection for
 * an FqName, and a boolean check on an FqName and a Name.
 */
package sms.app.messages.app.message.box.message.me.loaders;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ItemRepository {
    ClassDescriptor describe(ClassId itemId);

    Collection findAll(FqName fqName);

    boolean canAccess(FqName staticScope, Name visibility);
}
