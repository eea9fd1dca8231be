package sms.app.messages.app.message.box.message.me.adutils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdSize
import sms.app.messages.app.message.box.message.me.R

/**
 * Banner sizes and the shimmer placeholder shown while a banner loads, both chosen by the banner kind
 * that resolveBannerSize gives.
 */
object AdViewHelper {

    /** A square banner is the 300x250 medium rectangle; otherwise an adaptive banner as wide as the screen. */
    fun getAdSize(context: Context, bannerSize: String): AdSize {
        if (bannerSize == context.getString(R.string.ADLIB_CONST_SQUARE_BANNER)) {
            return AdSize(300, 250)
        }
        val metrics = context.resources.displayMetrics
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, widthDp)
    }

    /** A started-later shimmer holding a grey block as tall as the banner will be (250 dp square, 50 dp otherwise). */
    fun createShimmerLayout(context: Context, bannerSize: String): ShimmerFrameLayout {
        val heightDp = if (bannerSize == context.getString(R.string.ADLIB_CONST_SQUARE_BANNER)) 250 else 50
        val shimmerLayout = ShimmerFrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER_HORIZONTAL }
        }
        val placeholder = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (heightDp * context.resources.displayMetrics.density).toInt()
            ).apply { gravity = Gravity.CENTER_HORIZONTAL }
            setBackgroundColor(ContextCompat.getColor(context, R.color.ads_lib_shimmer_placeholder))
        }
        shimmerLayout.addView(placeholder)
        return shimmerLayout
    }
}
