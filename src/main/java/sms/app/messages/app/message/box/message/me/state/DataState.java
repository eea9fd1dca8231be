/*
 * Empty base type for data states; LoadedState is the subtype shown.
 */
package sms.app.messages.app.message.box.message.me.state;

public abstract class DataState {

}
