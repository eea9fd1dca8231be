package sms.app.messages.app.message.box.message.me.media

import android.net.Uri
import androidx.viewpager2.widget.ViewPager2

/**
 * The compose screen's attachment media pager: page 0 lists [recentItems], page 1 the gallery.
 * Opening the attachment menu turns it to page 1 when there is nothing recent.
 */
object MediaPagerHelper {
    @JvmField
    val recentItems = ArrayList<Uri>()

    /** Set by the screen that shows the pager; null while none is shown. */
    @JvmField
    var viewPager: ViewPager2? = null
}
