package sms.app.messages.app.message.box.message.me.otp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the one-time code out of a message body that the OTP keyword patterns matched: the first
 * standalone group of 4, 5 or 6 digits, or 3+3 digits split by a hyphen or a space, the same code
 * shapes the classifiers' OTP pattern accepts. Gives "" when there is none, which callers treat as
 * "no code".
 */
public final class OtpExtractor {
    private static final Pattern CODE = Pattern.compile("\\b\\d{3}(-| )\\d{3}\\b|\\b\\d{4}\\b|\\b\\d{5}\\b|\\b\\d{6}\\b");

    private OtpExtractor() {
    }

    public static String extractOtp(String body) {
        if (body == null) {
            return "";
        }
        Matcher matcher = CODE.matcher(body.replace("\n", " "));
        return matcher.find() ? matcher.group() : "";
    }

    /** Portuguese messages carry the same code shapes; only the keyword patterns differ. */
    public static String extractPortugueseOtp(String body) {
        return extractOtp(body);
    }

    public static String extractCode(String body) {
        return extractOtp(body);
    }

    public static String extractCodePortuguese(String body) {
        return extractPortugueseOtp(body);
    }
}
