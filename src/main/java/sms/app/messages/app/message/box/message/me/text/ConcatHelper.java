package sms.app.messages.app.message.box.message.me.text;

/** Joins event name parts in order, as a Kotlin string template does. */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static StringBuilder startBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder startBuilderWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
