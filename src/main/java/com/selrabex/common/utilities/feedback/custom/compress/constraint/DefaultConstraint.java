/*
 * Implements the Constraint contract as a one-shot step. satisfy reads only the image bounds,
 * picks an inSampleSize from them, decodes at that size, writes the result to a sibling ".tmp"
 * file and renames it over the original. isSatisfied only reports whether satisfy has run, not
 * what the file holds.
 */
package com.selrabex.common.utilities.feedback.custom.compress.constraint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The default compression: the image is decoded at the largest power-of-two reduction that keeps
 * it at least width x height and written back over the file in format at quality. It runs once.
 */
public final class DefaultConstraint implements Constraint {
    private final int width;
    private final int height;
    private final Bitmap.CompressFormat format;
    private final int quality;
    private boolean resolved;

    public DefaultConstraint(int width, int height, Bitmap.CompressFormat format, int quality) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public boolean isSatisfied(File imageFile) {
        return resolved;
    }

    @Override
    public File satisfy(File imageFile) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        int sampleSize = 1;
        // Doubles the sample size while the next halving still keeps both sides at or above the
        // target. For example, a 4000 x 3000 image with a 612 x 816 target goes to 2, because 2000
        // x 1500 fits; it stops there, because 1000 x 750 is shorter than 816. The image is
        // decoded at 2000 x 1500.
        while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // A null bitmap means the file could not be decoded, so the original file stays as it was.
        if (bitmap != null) {
            File tempFile = new File(imageFile.getAbsolutePath() + ".tmp");
            boolean written;
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                written = bitmap.compress(format, quality, out);
            } catch (IOException e) {
                e.printStackTrace();
                written = false;
            }
            // On a failed write or rename, the temporary file is removed and the original is left
            // untouched.
            if (!written || !tempFile.renameTo(imageFile)) {
                tempFile.delete();
            }
            bitmap.recycle();
        }
        // Set even when decoding or writing failed, so a caller that checks isSatisfied does not
        // retry an unreadable file.
        resolved = true;
        return imageFile;
    }
}
