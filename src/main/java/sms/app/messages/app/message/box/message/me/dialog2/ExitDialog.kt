/*
 * Shows a bottom-anchored exit dialog with a native ad slot, a pulsing play-game button and an
 * exit button. onCreate inflates the layout and checks it, then hands the ad container to the
 * caller's frame callback. It then shows or hides that container depending on whether the active
 * network is validated. Each button runs its own constructor callback and then dismisses. Every
 * dismissal, including a back press or outside touch, runs the fixed home dismiss action, which
 * the companion can also run directly.
 */
package sms.app.messages.app.message.box.message.me.dialog2

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.binding.ExitDialogBinding
import sms.app.messages.app.message.box.message.me.dialog.DialogActions
import sms.app.messages.app.message.box.message.me.home.HomeAction
import sms.app.messages.app.message.box.message.me.home.HomeCallbacks
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.view.customtextview.CustomTextView

class ExitDialog(
    private val activity: FragmentActivity,
    playGameCallback: HomeAction,
    exitCallback: HomeAction,
    isFrameLayout: HomeCallbacks
) : Dialog(activity, R.style.Theme_Dialog) {

    private lateinit var binding: ExitDialogBinding
    /**
     * The constructor callbacks are stored as plain function types, and the frame callback
     * receives the ad container once per onCreate.
     */
    private val playGameCallback: Function0<*> = playGameCallback
    private val exitCallback: Function0<*> = exitCallback
    /**
     * The dismiss action is fixed rather than passed in, so every exit dialog reports the same
     * dismissal.
     */
    private val onDismissCallback: Function0<*> = DialogActions.ExitDialogDismissHome
    private val isFrameLayout: Function1<FrameLayout, *> = isFrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Without a window nothing is inflated, so binding stays uninitialized and no listeners or
        // animation are set up.
        if (window == null) return
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Being cancelable lets a back press or an outside touch dismiss the dialog, and that
        // still reaches the dismiss listener below.
        setCancelable(true)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_exit_dialog, null, false)
        val nativeAdContainer = view.findViewById<FrameLayout>(R.id.admob_native_template)
        val clExit = view.findViewById<ConstraintLayout>(R.id.clExit)
        val gameBtnLay = view.findViewById<LinearLayout>(R.id.gameBtnLay)
        val rl_Ad = view.findViewById<RelativeLayout>(R.id.rl_Ad)
        val rlExitBg = view.findViewById<RelativeLayout>(R.id.rl_exit_bg)
        val txtExitMsg = view.findViewById<CustomTextView>(R.id.txt_exit)

        // Every view the layout requires must be present
        val missingId = when {
            nativeAdContainer == null -> R.id.admob_native_template
            clExit == null -> R.id.clExit
            gameBtnLay == null -> R.id.gameBtnLay
            rl_Ad == null -> R.id.rl_Ad
            rlExitBg == null -> R.id.rl_exit_bg
            txtExitMsg == null -> R.id.txt_exit
            else -> null
        }
        // Only the first missing view in check order is reported, and the message uses the full
        // package-qualified name from getResourceName.
        if (missingId != null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The inflated root must itself be a FrameLayout, or this cast throws.
        binding = ExitDialogBinding(
            view as FrameLayout, nativeAdContainer, clExit, gameBtnLay
        )
        setContentView(binding.root)
        // The caller gets the container before the network check, so it is handed over even when
        // it ends up hidden.
        isFrameLayout.invoke(binding.admobNativeTemplate)

        // Check for internet connection
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // With no active network the capabilities are null, which counts as offline; only a
        // validated network shows the ad slot.
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            // Validated connection: show the native ad container
            binding.admobNativeTemplate.visibility = View.VISIBLE
        } else {
            // No validated connection: hide the native ad container
            if (binding.admobNativeTemplate.visibility != View.GONE) {
                binding.admobNativeTemplate.visibility = View.GONE
            }
        }

        binding.playGameButton.setOnClickListener {
            playGameCallback.invoke()
            dismiss()
        }

        // Button clicks and cancels all end in dismiss, so this action runs after the play or exit
        // callback.
        setOnDismissListener{
            onDismissCallback.invoke()
        }

        // Scales the button between 1.0 and 1.1 over 1000 ms, reversing forever, so one
        // grow-and-shrink cycle takes 2 seconds.
        val pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.1f)
        pulseAnimator.duration = 1000
        pulseAnimator.addUpdateListener { animator ->
            binding.playGameButton.scaleX = animator.animatedValue as Float
            binding.playGameButton.scaleY = animator.animatedValue as Float
        }
        pulseAnimator.repeatCount = ValueAnimator.INFINITE
        pulseAnimator.repeatMode = ValueAnimator.REVERSE
        pulseAnimator.start()
        // Cancelling on detach stops the endless animation, and since cancel clears the started
        // state, reattaching restarts it.
        binding.playGameButton.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!pulseAnimator.isStarted) pulseAnimator.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                pulseAnimator.cancel()
            }
        })

        binding.exitButton.setOnClickListener {
            exitCallback.invoke()
            dismiss()
        }
    }

    companion object {
        /** Runs the dismiss callback, for DialogDismissListener (kind 3). */
        @JvmStatic
        fun onDismissed(dialog: ExitDialog) {
            // This works even if onCreate never ran, because the dismiss action is set at
            // construction.
            dialog.onDismissCallback.invoke()
        }
    }
}
