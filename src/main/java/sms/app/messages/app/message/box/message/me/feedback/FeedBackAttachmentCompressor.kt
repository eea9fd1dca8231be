/*
 * Rebuilds the activity's upload path list from its selected paths, swapping each file of at least
 * one megabyte for a compressed copy and falling back to the original path if compression throws.
 * The last selected path is never added. onDone runs once the loop ends.
 */
package sms.app.messages.app.message.box.message.me.feedback

import com.selrabex.common.utilities.feedback.custom.compress.Compressor
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope

class FeedBackAttachmentCompressor(private val activity: FeedBackActivity, private val onDone: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mediaWrap = activity.uploadPaths
        // Clearing first keeps repeated runs from piling up stale paths.
        mediaWrap.clear()
        for ((index, mediaPath) in activity.selectedPaths.withIndex()) {
            // Skips the final index, so with three selected paths only the first two are
            // processed.
            if (activity.selectedPaths.size - 1 != index) {
                val mediaFile = File(mediaPath)
                // Files of 1 MB or more are replaced by a compressed copy
                if (mediaFile.length() / 1024 / 1024 >= 1) {
                    try {
                        val compressedFile = Compressor.compress(activity, mediaFile)
                        mediaWrap.add(compressedFile.absolutePath)
                    } catch (e : Exception) {
                        mediaWrap.add(mediaPath)
                    }
                } else {
                    mediaWrap.add(mediaPath)
                }
            }
        }

        onDone()
    }
}
