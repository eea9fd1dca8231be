package sms.app.messages.app.message.box.message.me.transport;

import android.content.Intent;
import android.util.Log;

import io.realm.kotlin.MutableRealm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// One lambda class shared by several call sites; kind selects what invoke() does.
public final class MessageTransport extends Lambda<Unit> implements Function1<Object, Unit> {
    /** Realm write block run after the old store was copied into Room: empties the old store. */
    public static final MessageTransport INSTANCE = new MessageTransport(0);
    /** Result callback of a scheduled send: nothing to do. */
    public static final MessageTransport DEFAULT = new MessageTransport(1);
    public static final MessageTransport RESTORE = new MessageTransport(2);
    public static final MessageTransport SYNC = new MessageTransport(3);
    public static final MessageTransport noOpCallback = new MessageTransport(4);
    /** Notification click callback until FirebaseManager gets one. */
    public static final MessageTransport defaultClickCallback = new MessageTransport(5);
    /** Gets the Firebase messaging token, or the reason there is none, and logs it. */
    public static final MessageTransport defaultTransport = new MessageTransport(6);

    public final int kind;

    public MessageTransport(int kind) {
        super(1);
        this.kind = kind;
    }

    /** Marks an intent to HomeActivity so that it opens the paywall (deep link /PayWallActivity). */
    public static void payWall(Intent intent) {
        intent.putExtra("payWall", true);
    }

    /** Marks an intent to HomeActivity so that it shows the rate-us dialog (deep link /RateUs). */
    public static void rateUs(Intent intent) {
        intent.putExtra("rateUs", true);
    }

    @Override
    public Unit invoke(Object value) {
        switch (this.kind) {
            case 0:
                if (value instanceof MutableRealm) {
                    ((MutableRealm) value).deleteAll();
                }
                break;
            case 6:
                Log.d("FIREBASE_TOKEN", String.valueOf(value));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
