/*
 * Declares no members; the job service base casts its generated component to it.
 */
package sms.app.messages.app.message.box.message.me.autodelete;

public interface AutoDeleteServiceComponent {
}
