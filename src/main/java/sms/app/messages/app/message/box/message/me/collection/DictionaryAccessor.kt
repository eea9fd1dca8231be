/*
 * Declares a marker interface that extends ManagedModel and adds no members.
 */
package sms.app.messages.app.message.box.message.me.collection

import sms.app.messages.app.message.box.message.me.model.ManagedModel

public interface DictionaryAccessor : ManagedModel {
}
