// Stand-in for ML Kit's language identification (com.google.mlkit.nl.languageid.internal), not
// served here: hands on to the optimaize language-detector from Maven Central (its built-in
// profiles); answers "und" where it finds no language at the options' confidence.
package com.google.mlkit.nl.languageid.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LanguageIdentifierImpl implements LanguageIdentifier {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static LanguageDetector detector;

    private final float confidenceThreshold;

    LanguageIdentifierImpl(LanguageIdentificationOptions options) {
        this.confidenceThreshold = options.getConfidenceThreshold();
    }

    @Override
    public Task<String> identifyLanguage(String text) {
        return Tasks.call(EXECUTOR, () -> {
            List<DetectedLanguage> found = detector().getProbabilities(
                    CommonTextObjectFactories.forDetectingShortCleanText().forText(text == null ? "" : text));
            if (found.isEmpty() || found.get(0).getProbability() < confidenceThreshold) {
                return UNDETERMINED_LANGUAGE_TAG;
            }
            return found.get(0).getLocale().getLanguage();
        });
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    /**
     * Unlike ML Kit, which ships its own model, this stub builds the detector on first use from
     * every built-in profile, and a failed read fails that identifyLanguage task with
     * UncheckedIOException.
     */
    private static synchronized LanguageDetector detector() {
        if (detector == null) {
            try {
                detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                        .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                        .build();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return detector;
    }

    public static class Factory {
        public LanguageIdentifierImpl create(LanguageIdentificationOptions options) {
            return new LanguageIdentifierImpl(options);
        }
    }
}
