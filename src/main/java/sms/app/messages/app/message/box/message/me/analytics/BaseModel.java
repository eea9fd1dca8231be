/*
 * Declares an empty abstract class that carries no fields or methods of its own.
 */
package sms.app.messages.app.message.box.message.me.analytics;

public abstract class BaseModel {
}
