// Stand-in for Compressor (id.zelory:compressor, not served on Maven Central): its default
// compression, done with BitmapFactory and Bitmap.compress. The image is decoded at the largest
// power-of-two reduction that keeps it at least 612x816 and written as an 80% JPEG to
// cacheDir/compressor/ under the source file's name.
package id.zelory.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Compressor {

    suspend fun compress(
        context: Context,
        imageFile: File,
        coroutineContext: CoroutineContext = Dispatchers.IO
    ): File = withContext(coroutineContext) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, bounds)
        // The largest power-of-two sample size that still leaves both sides at least 612x816.
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= 612 && bounds.outHeight / (sampleSize * 2) >= 816) sampleSize *= 2
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IOException("Cannot decode " + imageFile.path)
        val result = File(context.cacheDir, "compressor" + File.separator + imageFile.name)
        result.parentFile?.mkdirs()
        FileOutputStream(result).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        result
    }
}
