package sms.app.messages.app.message.box.message.me.blocking;

/**
 * A member-less type used as a cast target at injection. The generated component must implement
 * it.
 */
public interface BlockingComponent {

}
