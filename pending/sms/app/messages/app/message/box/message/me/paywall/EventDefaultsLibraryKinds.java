// Kinds 3 and 4 of EventDefaults, which build Realm interop's ClassKey/PropertyKey for the invalid keys (Realm
// Kotlin internals; Realm is an in-memory stand-in here); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.paywall;

import io.realm.kotlin.internal.interop.realmcJNI;

import sms.app.messages.app.message.box.message.me.o0OOo0O0.o0000O0;

final class EventDefaultsLibraryKinds {
    static Object invoke(int index) {
        switch (index) {
            case 3:
                // static read kept for its class initialization
                int ignored = o0000O0.HISPj7KHQ7;
                // Each call builds a new wrapper around the Realm invalid class key; index 4 does
                // the same with the invalid property key.
                long classKey = realmcJNI.RLM_INVALID_CLASS_KEY_get();
                return new sms.app.messages.app.message.box.message.me.o0OOo0O0.OooO(classKey);
            case 4:
                int ignoredToo = o0000O0.HISPj7KHQ7;
                long propertyKey = realmcJNI.RLM_INVALID_PROPERTY_KEY_get();
                return new sms.app.messages.app.message.box.message.me.o0OOo0O0.o00oO0o(propertyKey);
            default:
                return null;
        }
    }
}
