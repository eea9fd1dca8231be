/*
 * Single-argument callback that stores a received token string in AppPreference. Kind 0 saves it
 * under fcm_token and writes a log line; any other kind saves it under feedback_token. invoke
 * casts its argument to String, delegates to onTokenReceived and returns Unit.
 */
package sms.app.messages.app.message.box.message.me.firebase;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;

public final class TokenSaver extends Lambda implements Function1 {
    public final int kind;
    public final AppPreference tokenStore;

    public TokenSaver(AppPreference appPreference, int i) {
        super(1);
        this.kind = i;
        this.tokenStore = appPreference;
    }

    public final void onTokenReceived(String str) {
        switch (this.kind) {
            case 0:
                // A null token throws here before anything is written.
                Intrinsics.checkNotNullParameter(str, "it");
                this.tokenStore.putString("fcm_token", str);
                Log.e("TAG", "onCreate: getFirebaseMessagingToken------------");
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                this.tokenStore.putString("feedback_token", str);
                return;
        }
    }

    @Override
    public final Object invoke(Object p0) {
        // Both branches do the same thing, so kind only matters inside onTokenReceived; a
        // non-String argument fails at the cast.
        switch (this.kind) {
            case 0:
                onTokenReceived((String) p0);
                return Unit.INSTANCE;
            default:
                onTokenReceived((String) p0);
                return Unit.INSTANCE;
        }
    }
}
