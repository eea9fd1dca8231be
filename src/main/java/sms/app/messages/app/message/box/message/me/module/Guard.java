package sms.app.messages.app.message.box.message.me.module;

/**
 * The application's DI module. Its provide methods are written out in SwitchingProvider, which
 * fetches this instance first and requires it non-null before handing anything out.
 */
public final class Guard {
    public static final Guard INSTANCE = new Guard();

    private Guard() {
    }
}
