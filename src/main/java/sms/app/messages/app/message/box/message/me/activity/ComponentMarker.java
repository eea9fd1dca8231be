/*
 * Empty marker type: InjectedActivity casts its generated component to it before casting to
 * ActivityInjector.
 */
package sms.app.messages.app.message.box.message.me.activity;

public interface ComponentMarker {
}
