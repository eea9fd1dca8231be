/*
 * Gives model instances an identity-based hash and a toString that tells whether they are managed.
 */
package sms.app.messages.app.message.box.message.me.serialization

import sms.app.messages.app.message.box.message.me.model.ManagedModel

/** hashCode and toString of model instances. */
object DeserializationFlags {
    @JvmStatic
    fun hashCodeOf(obj: Any): Int = System.identityHashCode(obj)

    @JvmStatic
    fun toStringOf(obj: Any): String {
        // The state is MANAGED only for a ManagedModel holding an object reference.
        val state = if ((obj as? ManagedModel)?.getObjectReference() != null) "MANAGED" else "UNMANAGED"
        // Example output: Message{state=UNMANAGED}@1b6d3586, where the suffix is the identity hash
        // in hex.
        return "${obj.javaClass.simpleName}{state=$state}@${Integer.toHexString(System.identityHashCode(obj))}"
    }
}
