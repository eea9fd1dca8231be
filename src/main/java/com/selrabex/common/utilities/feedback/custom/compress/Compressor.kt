package com.selrabex.common.utilities.feedback.custom.compress

import android.content.Context
import com.selrabex.common.utilities.feedback.custom.compress.constraint.Compression
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sms.app.messages.app.message.box.message.me.compress.CompressionCoroutine
import sms.app.messages.app.message.box.message.me.koin.ModuleLambda

/**
 * The feedback screen's image compressor: CompressionCoroutine copies the image to the cache and
 * applies the constraints that compressionPatch configures (by default 612 x 816, JPEG, 80).
 */
object Compressor {
    @Suppress("UNCHECKED_CAST")
    suspend fun compress(
        context: Context,
        imageFile: File,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        compressionPatch: (Compression) -> Unit = ModuleLambda.compressionRunner as (Compression) -> Unit
    ): File = withContext(coroutineContext,
        CompressionCoroutine(compressionPatch, context, imageFile, null) as suspend CoroutineScope.() -> File)
}
