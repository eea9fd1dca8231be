// Stand-in for ML Kit's MlKitContext (com.google.mlkit.common.sdkinternal), not served here: it
// knows only the language identifier's factory.
package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

public class MlKitContext {
    private static final MlKitContext INSTANCE = new MlKitContext();

    public static MlKitContext getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        if (type == LanguageIdentifierImpl.Factory.class) {
            return type.cast(new LanguageIdentifierImpl.Factory());
        }
        throw new IllegalArgumentException("No component for " + type.getName());
    }
}
