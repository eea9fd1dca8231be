/*
 * Wraps a class name, an optional primary key name and a property count in a ClassDescriptor.
 */
package sms.app.messages.app.message.box.message.me.classinfo

import sms.app.messages.app.message.box.message.me.interop.ClassDescriptor

object ClassInfoFactory {
    @JvmStatic
    fun create(name: String, primaryKey: String?, numProperties: Long): ClassDescriptor =
        ClassDescriptor(name, primaryKey, numProperties)
}
