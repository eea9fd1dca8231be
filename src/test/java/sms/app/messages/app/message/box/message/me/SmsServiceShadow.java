package sms.app.messages.app.message.box.message.me;

import android.telephony.SmsManager;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/** The phone's SMS service splits the text; Robolectric has none, so one part a text (as short texts are). */
@Implements(SmsManager.class)
public class SmsServiceShadow extends ShadowSmsManager {
    @Implementation
    protected ArrayList<String> divideMessage(String text) {
        ArrayList<String> parts = new ArrayList<>();
        parts.add(text);
        return parts;
    }
}
