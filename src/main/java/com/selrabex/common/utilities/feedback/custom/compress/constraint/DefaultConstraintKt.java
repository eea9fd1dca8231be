package com.selrabex.common.utilities.feedback.custom.compress.constraint;

import android.graphics.Bitmap;

/** Adds the default compression to a Compression (ModuleLambda 9 uses 612 x 816, JPEG, 80). */
public final class DefaultConstraintKt {
    private DefaultConstraintKt() {
    }

    public static void default_(Compression compression, int width, int height, Bitmap.CompressFormat format, int quality) {
        compression.constraint(new DefaultConstraint(width, height, format, quality));
    }
}
