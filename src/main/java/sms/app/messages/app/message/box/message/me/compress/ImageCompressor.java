package sms.app.messages.app.message.box.message.me.compress;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The first step of an image compression (CompressionCoroutine): the image is copied to
 * cacheDir/compressor/ under its own name, and the constraints then rewrite that copy, never the
 * original.
 */
public final class ImageCompressor {
    private ImageCompressor() {
    }

    public static File compress(Context context, File imageFile) {
        File result = new File(context.getCacheDir(), "compressor" + File.separator + imageFile.getName());
        result.getParentFile().mkdirs();
        try {
            Files.copy(imageFile.toPath(), result.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return result;
    }
}
