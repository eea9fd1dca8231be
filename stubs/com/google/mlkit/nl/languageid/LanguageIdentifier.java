// Stand-in for ML Kit's LanguageIdentifier (com.google.mlkit.nl.languageid), not served here.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier extends OptionalModuleApi {
    String UNDETERMINED_LANGUAGE_TAG = "und";

    Task<String> identifyLanguage(String text);
}
