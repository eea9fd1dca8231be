/*
 * Empty interface; BaseContactActivity casts its generated component to this type before
 * injecting.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

public interface ContactComponent {
}
