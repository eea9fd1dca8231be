/*
 * Wraps a native dictionary whose values are links to model objects and exposes it through
 * RealmMapBase. Size, put, clear, containsKey and element reads are handed to CoroutineLauncher
 * along with this instance. Lookups, value checks and entry access call the native layer directly,
 * and they convert keys with keyConverter. Non-null links become valueClass objects through
 * CursorCloser, using mediator and realmReference. Public accessors call
 * realmReference.checkClosed first, and any conversion context a helper creates is freed after its
 * result is read.
 */
package sms.app.messages.app.message.box.message.me.managed

import io.realm.kotlin.internal.interop.HISPj7KHQ7
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.UpdatePolicy
import sms.app.messages.app.message.box.message.me.interop.RealmBooleanValue
import sms.app.messages.app.message.box.message.me.interop.RealmValueConverter
import sms.app.messages.app.message.box.message.me.interop.RealmValueLinks
import sms.app.messages.app.message.box.message.me.interop.RealmValueType
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.lists.ResultUtils
import sms.app.messages.app.message.box.message.me.model.NativeWriter
import sms.app.messages.app.message.box.message.me.objects.CursorCloser
import kotlin.reflect.KClass
import kotlin.Pair

abstract class ManagedDictionary(
    val mediator: Mediator,
    final override val realmReference: RealmReference,
    final override val valueConverter: RealmObjectConverter,
    final override val keyConverter: RealmObjectConverter,
    nativePointer: LongPointerWrapper,
    val valueClass: KClass,
    private val classKey: Long
) : RealmMapBase {
    final override val nativePointer: NativePointer<*> = nativePointer
    final override var modCount: Int = 0
    final override fun size(): Int = CoroutineLauncher.size(this)
    final override fun put(key: Any?, value: Any?, cache: UpdatePolicy, updatePolicy: Map<*, *>): Pair = CoroutineLauncher.put(this, key, value, cache, updatePolicy)
    final override fun readElement(index: NativePointer<*>, offset: Int): Any? = CoroutineLauncher.readElement(this, index, offset)
    final override fun writeElement(index: NativeWriter, offset: UpdatePolicy, realmValue: Map<*, *>) = CoroutineLauncher.writeElement(this, index, offset, realmValue)
    final override fun putValue(key: Any?, value: Any?, cache: UpdatePolicy, updatePolicy: Map<*, *>): Any? = CoroutineLauncher.putValue(this, key, value, cache, updatePolicy)
    final override fun readEntry(index: NativePointer<*>, offset: Int): Any? = CoroutineLauncher.readEntry(this, index, offset)
    /**
     * Compares by identity, so two distinct objects that are equal by value never match.
     */
    final override fun isSameReference(o1: Any?, o2: Any?): Boolean = o1 === o2
    final override fun containsRealmValue(value: Any?): Boolean {
        // A non-null value that is not managed returns false without reaching native code, while
        // null goes on to be converted. A non-null value that is not a RealmModel fails the cast
        // and throws.
        if (value != null && !ResultUtils.isManaged(value as RealmModel)) {
            return false
        }
        val valueContext = RealmValueConverter()
        val realmValue = (valueConverter as TypedRealmConverter).toRealmValue(valueContext, value)
        // One-slot array that the native call fills with the position of the matching value.
        val index = LongArray(1)
        realmcJNI.realm_dictionary_contains_value(
            (nativePointer as LongPointerWrapper).ptr,
            realm_value_t.getCPtr(realmValue),
            realmValue,
            index
        )
        // An index of -1 means the value is not in the dictionary
        val result = index[0] != -1L
        // The context is freed only after the index has been read, since realmValue was created
        // inside it.
        valueContext.free()
        return result
    }

    fun getEntry(key: Any?): Pair {
        val keyContext = RealmValueConverter()
        val converter = keyConverter as TypedRealmConverter
        // The key is first mapped from its public form, then written into keyContext. keyContext
        // stays alive until the end of the method because keyRealmValue belongs to it.
        val keyRealmValue = converter.withValue(keyContext, converter.fromPublic(key))
        val pair = HISPj7KHQ7.eyd3OXAZgV(keyContext, nativePointer, keyRealmValue)
        val firstElement = (pair.first as RealmBooleanValue).withValue()
        val value: RealmModel?
        val rvt = firstElement.type
        // A null-typed value maps to null, and any other value is treated as a link and resolved
        // to an instance of valueClass.
        value = if (rvt == RealmValueType.RLM_TYPE_NULL.withValue()) {
            null
        } else {
            CursorCloser.toRealmObject(RealmValueLinks.getLink(firstElement), valueClass, mediator, realmReference)
        }
        // The resolved value is paired with the second element exactly as the native call returned
        // it.
        val result = Pair(value, pair.second)
        keyContext.free()
        return result
    }

    fun getEntryAt(index: Int): Pair {
        // The first element is the key and the second is the value. No conversion context is
        // created here, so nothing is freed.
        val pair = HISPj7KHQ7.BsUTWEAMAI(nativePointer, index)
        val realmValue = (pair.first as RealmBooleanValue).withValue()
        val key = (keyConverter as TypedRealmConverter).fromRealmValue(realmValue)
        val secondElement = (pair.second as RealmBooleanValue).withValue()
        val value: RealmModel?
        val dt = secondElement.type
        value = if (dt == RealmValueType.RLM_TYPE_NULL.withValue()) {
            null
        } else {
            CursorCloser.toRealmObject(RealmValueLinks.getLink(secondElement), valueClass, mediator, realmReference)
        }
        val result = Pair(key, value)
        return result
    }

    fun findValue(key: Any?): Any? {
        val keyContext = RealmValueConverter()
        val converter = keyConverter as TypedRealmConverter
        val keyRealmValue = converter.withValue(keyContext, converter.fromPublic(key))
        // Out-parameters for the native lookup. The result below is chosen by the type of
        // foundRealmValue, and the found flag is not read.
        val found = BooleanArray(1)
        val foundRealmValue = realm_value_t()
        realmcJNI.realm_dictionary_find(
            (nativePointer as LongPointerWrapper).ptr,
            realm_value_t.getCPtr(keyRealmValue),
            keyRealmValue,
            realm_value_t.getCPtr(foundRealmValue),
            foundRealmValue,
            found
        )
        val value = when {
            foundRealmValue.type != RealmValueType.RLM_TYPE_NULL.withValue() -> CursorCloser.toRealmObject(RealmValueLinks.getLink(foundRealmValue), valueClass, mediator, realmReference)
            else -> null
        }
        keyContext.free()
        return value
    }

    final override fun erase(key: Any?): Pair {
        realmReference.checkClosed()
        // Returns what getEntry gives for the key and then increments modCount.
        val result = getEntry(key)
        modCount = modCount + 1
        return result
    }

    final override fun entryAt(position: Int): Pair {
        // Checked before the native read so that a closed realm is rejected first.
        realmReference.checkClosed()
        return getEntryAt(position)
    }

    final override fun clear() = CoroutineLauncher.clear(this)
    final override fun containsKey(key: Any?): Boolean = CoroutineLauncher.containsKey(this, key)
    final override fun containsValue(value: Any?): Boolean {
        realmReference.checkClosed()
        return containsRealmValue(value)
    }

    final override operator fun get(key: Any?): Any? {
        realmReference.checkClosed()
        return findValue(key)
    }

    final override fun remove(key: Any?): Any? {
        realmReference.checkClosed()
        // Returns the value half of getEntry's pair for the key and increments modCount.
        val removed = getEntry(key).first
        modCount = modCount + 1
        return removed
    }

}
