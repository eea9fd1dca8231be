/*
 * Result that ContactDialog hands to its callback: CANCEL when the dialog is cancelled, and
 * JUST_ONCE or ALWAYS from its two buttons.
 */
package sms.app.messages.app.message.box.message.me.prompts;

public enum ConfirmChoice {
    CANCEL,
    JUST_ONCE,
    ALWAYS,
}
