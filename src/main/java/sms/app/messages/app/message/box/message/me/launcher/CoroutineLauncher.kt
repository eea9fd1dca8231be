package sms.app.messages.app.message.box.message.me.launcher

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.app.messages.app.message.box.message.me.extensions.hideKeyboard
import sms.app.messages.app.message.box.message.me.extensions.setBackgroundTint
import sms.app.messages.app.message.box.message.me.extensions.setVisible
import sms.app.messages.app.message.box.message.me.extensions.showKeyboard

/**
 * Renamed copy of kotlinx.coroutines' builders (launch, async, withContext) as the callers use
 * them: the coroutine is a SuspendLambda that implements Function2, and `flags` is the default
 * mask of `launch$default` (bit 1: the context is left out, bit 2: the start mode is left out).
 */
@Suppress("UNCHECKED_CAST")
object CoroutineLauncher {

    /**
     * The native ad loaded ahead for a screen (the ad module's shared slot): a loader stores it
     * with its key and the screen's name as oldActName; the next screen asking for that key shows
     * it and clears the slot.
     */
    @JvmField
    var currentAdDataModel: com.selrabex.common.utilities.ads.model.AdDataModel? = null

    /** The screen a preloaded native ad was loaded for, logged with its events while it is shown. */
    @JvmField
    var currentActName: String? = null

    private fun context(mainContext: CoroutineContext?, flags: Int): CoroutineContext =
        if (flags and 1 != 0 || mainContext == null) EmptyCoroutineContext else mainContext

    private fun <T> body(coroutine: Function2<CoroutineScope, Continuation<T>, Any?>) =
        coroutine as suspend CoroutineScope.() -> T

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        mainContext: CoroutineContext? = null,
        coroutine: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        flags: Int = 3
    ): Job = scope.launch(context(mainContext, flags), block = body(coroutine))

    @JvmStatic
    fun launch(scope: CoroutineScope, coroutine: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        launch(scope, null, coroutine)

    @JvmStatic
    @JvmName("launchBlock")
    fun launch(
        scope: CoroutineScope,
        mainContext: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        flags: Int
    ): Job = scope.launch(context(mainContext, flags), block = block)

    @JvmStatic
    @JvmName("launchBlock")
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** Launches in a new scope made of [context], as `CoroutineScope(context).launch { }` does. */
    @JvmStatic
    fun launch(context: CoroutineContext, coroutine: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        CoroutineScope(context).launch(block = body(coroutine))

    @JvmStatic
    fun start(context: CoroutineContext, coroutine: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        launch(context, coroutine)

    @JvmStatic
    @JvmName("launch\$default")
    fun launchWithMask(
        scope: CoroutineScope,
        mainContext: CoroutineContext?,
        coroutine: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        flags: Int
    ): Job = launch(scope, mainContext, coroutine, flags)

    @JvmStatic
    fun launchDefault(
        scope: CoroutineScope,
        mainContext: CoroutineContext?,
        coroutine: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        flags: Int
    ): Job = launch(scope, mainContext, coroutine, flags)

    @JvmStatic
    fun startLaunch(
        scope: CoroutineScope,
        mainContext: CoroutineContext?,
        coroutine: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        flags: Int
    ): Job = launch(scope, mainContext, coroutine, flags)

    @JvmStatic
    fun launchJob(
        scope: CoroutineScope,
        mainContext: CoroutineContext?,
        coroutine: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        flags: Int
    ): Job = launch(scope, mainContext, coroutine, flags)

    @JvmStatic
    fun async(
        scope: CoroutineScope,
        mainContext: CoroutineContext?,
        coroutine: Function2<CoroutineScope, Continuation<Any?>, Any?>
    ): Deferred<Any?> = scope.async(mainContext ?: EmptyCoroutineContext, block = body(coroutine))

    @JvmStatic
    fun startAsync(
        scope: CoroutineScope,
        mainContext: CoroutineContext?,
        coroutine: Function2<CoroutineScope, Continuation<Any?>, Any?>,
        flags: Int
    ): Deferred<Any?> = scope.async(context(mainContext, flags), block = body(coroutine))

    suspend fun withContext(context: CoroutineContext, coroutine: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        kotlinx.coroutines.withContext(context, body(coroutine))

    suspend fun runInContext(context: CoroutineContext, coroutine: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        withContext(context, coroutine)

    /**
     * `withContext` called the way compiled code calls it: from inside a state machine, with the
     * caller as the continuation. Returns the result, or COROUTINE_SUSPENDED when it suspends.
     */
    @JvmStatic
    fun runWithContext(
        continuation: Continuation<Any?>,
        context: CoroutineContext,
        coroutine: Function2<CoroutineScope, Continuation<Any?>, Any?>
    ): Any? = suspend { withContext(context, coroutine) }.startCoroutineUninterceptedOrReturn(continuation)

    // The view helpers that the callers reach through the same holder, handing on to me.extensions.
    @JvmStatic @JvmOverloads
    fun setVisible(view: View, visible: Boolean, invisible: Int = View.GONE) = view.setVisible(visible, invisible)
    @JvmStatic fun setVisibility(view: View, visible: Boolean, invisible: Int) = view.setVisible(visible, invisible)
    @JvmStatic fun setVisibleOr(view: View, visible: Boolean, invisible: Int) = view.setVisible(visible, invisible)
    @JvmStatic fun setViewVisible(view: View, visible: Boolean, invisible: Int) = view.setVisible(visible, invisible)
    @JvmStatic fun beVisibleIf(view: View, visible: Boolean, invisible: Int) = view.setVisible(visible, invisible)
    @JvmStatic fun setShown(view: View, shown: Boolean) = view.setVisible(shown)
    @JvmStatic fun hideKeyboard(view: View) = view.hideKeyboard()
    @JvmStatic fun showKeyboard(view: View) = view.showKeyboard()
    // Empties the composer field after a send or schedule.
    @JvmStatic fun resetInput(view: TextView) = view.setText("")
    @JvmStatic fun setBackgroundTint(view: View, color: Int) = view.setBackgroundTint(color)
    @JvmStatic fun setImageTint(view: ImageView, color: Int) =
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    @JvmStatic fun setTextColorRes(view: TextView, colorRes: Int) =
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    @JvmStatic fun applyTextColor(view: TextView, colorRes: Int) = setTextColorRes(view, colorRes)
    @JvmStatic fun setBackgroundColorRes(view: View, colorRes: Int) =
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))

    /** The check compiled code makes before removing from a collection: it must be a mutable one. */
    @JvmStatic fun checkState(collection: Any?) {
        if (collection !is MutableCollection<*>) throw ClassCastException("$collection is not a mutable collection")
    }
}
