/*
 * Holds an int type that picks which shared SharedPreferences instance getSharedPreferences
 * returns: type 2 gets PreferenceStore's, every other type gets SettingsStore's. The constructors
 * differ only in the type they set. The chosen store's static field must be set before the call,
 * or the call throws.
 */
package sms.app.messages.app.message.box.message.me.common2;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.preferences.PreferenceStore;
import sms.app.messages.app.message.box.message.me.settings.SettingsStore;

public final class TaskDispatcher {
    public int type;

    public TaskDispatcher(int type) {
        this.type = type;
    }

    // Types 1 to 7 are kept, any other type becomes 0
    public TaskDispatcher(int type, int unused) {
        // Only the first argument matters, e.g. (5, x) gives type 5 while (9, x) or (0, x) give
        // type 0.
        this(type >= 1 && type <= 7 ? type : 0);
    }

    public TaskDispatcher(Object obj) {
        // The argument is ignored; type 12 reaches the SettingsStore branch.
        this(12);
    }

    public TaskDispatcher() {
        // Type 10 also reaches the SettingsStore branch.
        this(10);
    }

    public final SharedPreferences getSharedPreferences() {
        switch (this.type) {
            case 2:
                SharedPreferences sharedPreferences = PreferenceStore.sharedPreferences;
                if (sharedPreferences != null) {
                    return sharedPreferences;
                }
                // Throws Kotlin's UninitializedPropertyAccessException when the store has not been
                // set up; the throw null after it never runs and only tells Java the branch ends.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            default:
                SharedPreferences sharedPreferences2 = SettingsStore.sharedPreferences;
                if (sharedPreferences2 != null) {
                    return sharedPreferences2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
        }
    }

}
