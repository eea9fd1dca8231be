/*
 * Empty marker type that the splash component is cast through before it is used as an
 * ActivityInjector.
 */
package sms.app.messages.app.message.box.message.me.splash;

public interface SplashInjector {
}
