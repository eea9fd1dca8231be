/*
 * Shows a centered, cancelable loading card with a title, a video icon and an indeterminate
 * progress bar. onCreate inflates the layout and checks that the three child views exist. It then
 * styles the card, progress bar, icon and title from optional resource ids in
 * AdModelRegistry.rewardAdModelMap, each looked up by a string-resource key, and uses bundled
 * resources when an entry is absent. Every close runs onCloseCallback through the dismiss
 * listener, and a cancel also sets cancelledFlag.
 */
package sms.app.messages.app.message.box.message.me.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.cards.CardViewHolder
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry
import sms.app.messages.app.message.box.message.me.views.ViewFinder

class LoadingAdDialog(val activity: Activity, @JvmField val onCloseCallback: () -> Unit) :
    AlertDialog(activity, R.style.Ad_Lib_Theme_Dialog) {
    /**
     * Assigned only in onCreate, so touching it before the dialog is created throws an
     * uninitialized-property exception.
     */
    private lateinit var binding: CardViewHolder
    /**
     * Set by the cancel listener and never reset here, so the caller can tell a back press or
     * outside touch from a dismiss made in code.
     */
    @JvmField var cancelledFlag = false

    @SuppressLint("ResourceType", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a window nothing is set up, neither the content view nor the listeners, so
        // onCloseCallback would not run on dismiss.
        val window = window ?: return
        // May be null; each lookup below is null-safe, so a null map gives all-default styling.
        val rewardAdModelMap = AdModelRegistry.rewardAdModelMap

        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        // Full width with wrap-content height; together with the transparent background, only the
        // card itself is visible.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Both back press and outside touch cancel it; a cancel also dismisses, so it reaches
        // onCloseCallback through the dismiss listener.
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // inflate the layout and look up the required child views
        val view = LayoutInflater.from(activity).inflate(R.layout.ads_lib_dialog_ad_loading, null, false)
        // A missing child view fails at once with its resource name instead of failing later on
        // first use.
        val titleView = ViewFinder.findChildViewById<TextView>(view, R.id.dialogTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.dialogTitle)
            )
        val imageView = ViewFinder.findChildViewById<ImageView>(view, R.id.lib_ads_video_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.lib_ads_video_icon)
            )
        val progressBar = ViewFinder.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar)
            )
        // The layout root must be a CardView; any other root type makes this cast throw.
        binding = CardViewHolder(view as CardView, titleView, imageView, progressBar)

        // The map value is used as a color resource id and cast to Int, so a non-Int value throws
        // ClassCastException.
        if (rewardAdModelMap?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_ROOT_COLOR)) != null) {
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity, rewardAdModelMap[
                        activity.resources.getString(
                            R.string.ADLIB_CONST_DIALOG_ROOT_COLOR
                        )
                    ] as Int
                )
            )
        } else {
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity, R.color.ads_lib_white
                )
            )
        }

        // The same lookup colors the spinner, wrapped in a single-color ColorStateList.
        if (rewardAdModelMap?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_PROGRESSBAR_COLOR)) != null) {
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity, rewardAdModelMap[
                        activity.resources.getString(
                            R.string.ADLIB_CONST_DIALOG_PROGRESSBAR_COLOR
                        )
                    ] as Int
                )
            )
        } else {
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity, R.color.ads_dialog_progressbar
                )
            )
        }

        // Here the map value is a drawable resource id for the icon.
        if (rewardAdModelMap?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO)) != null) {
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    activity, rewardAdModelMap[activity.resources.getString(
                        R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO
                    )] as Int
                )
            )
        } else if (rewardAdModelMap?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO)) != null) {
            val colorFilter = PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP)
            binding.imageView.colorFilter = colorFilter
        } else {

            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    activity, R.drawable.ads_lib_img_ads_video_icon
                )
            )
        }

        // The value is a style resource id; with no entry, the title keeps the appearance set by
        // the layout.
        if (rewardAdModelMap?.get(activity.resources.getString(R.string.ADLIB_CONST_DIALOG_TEXT_STYLE)) != null) {
            binding.titleView.setTextAppearance(
                rewardAdModelMap[activity.resources.getString(R.string.ADLIB_CONST_DIALOG_TEXT_STYLE)] as Int
            )
        }

        setContentView(binding.cardView)
        setOnDismissListener {
            onCloseCallback()
        }
        setOnCancelListener {
            cancelledFlag = true
        }
    }

    companion object {
        const val NONE_FLAG = 0
    }
}
