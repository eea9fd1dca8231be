// Stand-in for ML Kit's LanguageIdentificationOptions (com.google.mlkit.nl.languageid), not served
// here. DEFAULT stands for the SDK's internal default options (confidence threshold 0.5).
package com.google.mlkit.nl.languageid;

public final class LanguageIdentificationOptions {
    public static final LanguageIdentificationOptions DEFAULT = new LanguageIdentificationOptions(0.5f);

    private final float confidenceThreshold;

    private LanguageIdentificationOptions(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    public float getConfidenceThreshold() {
        return confidenceThreshold;
    }
}
