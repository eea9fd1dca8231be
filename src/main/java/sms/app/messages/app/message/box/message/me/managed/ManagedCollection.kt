package sms.app.messages.app.message.box.message.me.managed

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.types.RealmList

/** A collection stored in a realm, behind a native pointer. */
interface ManagedCollection {
    fun getNativePointer(): NativePointer
}

/** A list property of a managed object. */
interface ManagedList<E> : RealmList<E>, ManagedCollection {
    fun getOperator(): ListOperator<E>

    fun getEndIndex(): Int
}

/** Writes elements into a managed list, copying unmanaged objects in with the policy. */
interface ListOperator<E> {
    fun insertAll(index: Int, elements: Collection<E>, updatePolicy: UpdatePolicy, cache: MutableMap<Any?, Any?>)
}
