/*
 * Saves one MMS part from the gallery model into a "messages/Media" folder under the public
 * Downloads directory. saveMediaPart picks a file name that is not yet taken and copies the part's
 * bytes on the IO dispatcher through savePart. On success it asks the media scanner to index the
 * file and then calls onDone on the main scope with the holder carrying the File. On a read or
 * write failure the partial file is deleted and onDone is never called.
 */
package sms.app.messages.app.message.box.message.me.media

import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers
import sms.app.messages.app.message.box.message.me.presenter.gallery.viewmodel.GalleryViewModel
import sms.app.messages.app.message.box.message.me.media.FileHolder
import sms.app.messages.app.message.box.message.me.text.StringUtils

suspend fun saveMediaPart(
    model: GalleryViewModel,
    partId: Long,
    timestamp: Long,
    onDone: (FileHolder) -> Unit
) {
    val part = GalleryViewModel.findPart(model, partId)
    val date = model.toDateStamp(timestamp)
    // part!! throws if the part is not found. The extension is null when the MIME type is unknown
    // to MimeTypeMap.
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(part!!.type)
    val root = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path.toString(), "messages/Media")
    root.mkdirs()

    val partName = part.name?.let { File(it).name }
    // The part's own name, with any path stripped, is kept when it ends with the extension.
    // Otherwise a name is built from the first segment of the type and the date: for "image/jpeg"
    // with extension "jpg" and date stamp D, the result is "image_D.jpg".
    val desiredName = if (partName == null || (extension != null && !StringUtils.endsWith(partName, extension))) {
        "${CollectionUtils.first(StringUtils.split(part.type, arrayOf("/"), 0, 6))}_$date.$extension"
    } else {
        partName
    }

    var candidate: File
    var attempt = 0
    var finalName = desiredName
    val holder = FileHolder()

    // Attempt 0 tries the desired name, and later attempts insert " (n)" before the extension. If
    // "photo.jpg" exists, the loop tries "photo (1).jpg", then "photo (2).jpg", and stops at the
    // first name that doesn't exist.
    do {
        finalName = if (attempt == 0) {
            desiredName
        } else if (extension == null) {
            "$desiredName ($attempt)"
        } else {
            StringUtils.replace(desiredName, ".$extension", " ($attempt).$extension")
        }

        candidate = File(root, finalName)
        holder.savedFile = candidate
        attempt++
    } while (candidate.exists())

    try {
        // Exceptions thrown by the copy on the IO dispatcher propagate out of withContext into the
        // catches below.
        withContext(CoroutineDispatchers.io()) {
            savePart(holder, model, part)
        }
    } catch (throwable: FileNotFoundException) {
        // The failure is logged, any partial file is removed and nothing is reported as saved
        Log.w("saveMediaPart", "savePart1: ${throwable.message}", throwable)
        holder.savedFile.delete()
        return
    } catch (throwable: IOException) {
        Log.w("saveMediaPart", "savePart2: ${throwable.message}", throwable)
        holder.savedFile.delete()
        return
    }

    // This scan, and the callback below, run only when the save completed.
    MediaScannerConnection.scanFile(
        GalleryViewModel.getContext(model),
        arrayOf(holder.savedFile.path),
        null,
        null
    )

    // onDone runs on the main scope after the scan has been requested.
    CoroutineScopes.getMainScope().launch {
        notifySaved(onDone, holder)
    }
}

/** Copies the part's content (content://mms/part/<id>) into the holder's file. */
private fun savePart(holder: FileHolder, model: GalleryViewModel, part: MmsPart) {
    // A null stream is turned into a FileNotFoundException, so it takes the first catch.
    val input = GalleryViewModel.getContext(model).contentResolver.openInputStream(part.uri)
        ?: throw FileNotFoundException(part.uri.toString())
    // Both streams are closed by use, even when the copy throws.
    input.use { source -> FileOutputStream(holder.savedFile).use { source.copyTo(it) } }
}

private fun notifySaved(onDone: (FileHolder) -> Unit, holder: FileHolder) {
    onDone(holder)
}
