/*
 * Draws a circular contact avatar that shows the recipient's photo when one is set, otherwise the
 * first letter of the last word of the name, or a generic icon when no letter is found.
 * setRecipient copies the recipient's fields into the view and calls updateAvatar, which also
 * picks the background tint: a palette color chosen by that letter, or the theme color, depending
 * on the autoColor preference. The preference is injected in init before layout inflation, so it
 * is in place for every later updateAvatar call.
 */
package sms.app.messages.app.message.box.message.me.common.customviews

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import sms.app.messages.app.message.box.message.base_module.model.Recipient
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.text.StringUtils
import android.util.TypedValue
import sms.app.messages.app.message.box.message.di.servicecomponent.ReceiverInjector
import sms.app.messages.app.message.box.message.di.servicecomponent.ViewInjector
import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator
import android.widget.FrameLayout

class AvatarView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    lateinit var appPreference: AppPreference
    private val initial: TextView?
    private val icon: ImageView?
    private var photo: ImageView?
    private var lookupKey: String? = null
    private var photoUri: String? = null
    private var name: String? = null
    private var lastUpdated: Long? = null
    fun updateAvatar() {
        val colors: Array<String> = context.resources.getStringArray(R.array.colors_dark)
        // Fallback palette index when no letter is found is a tenth of the palette size, so a
        // 10-color array gives index 1.
        var idx = colors.size * 0.1
        if (name != null && name!!.isNotEmpty()) {
            // Commas are stripped and the name is split on spaces; empty pieces and pieces not
            // starting with a letter are then dropped.
            val csplit: List<String> = name?.let {
                StringUtils.split(
                    StringUtils.replace(it, ",", ""), arrayOf(" "), 0, 6
                )
            } ?: emptyList()
            val initials: List<String> =
                csplit.filter { it.isNotEmpty() }
                    .map { it[0] }
                    .filter { it.isLetter() }
                    .map { it.toString() }
            try {
                if (initials.isNotEmpty()) {
                    // The last word supplies the initial, so "John Smith" shows "S", and 'S' (code
                    // 83) mod 5 gives palette index 3.
                    val ini: String = CollectionUtils.last(initials)
                    // Picks one of the first five colors from the initial letter
                    idx = ini[0].uppercaseChar().code.toDouble().mod(5.0)
                    initial?.text = ini
                    icon?.visibility = View.GONE
                } else {
                    initial?.text = null
                    icon?.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                initial?.text = null
                icon?.visibility = View.VISIBLE
            }
        } else {
            initial?.text = null
            icon?.visibility = View.VISIBLE
        }
        val color =
            if (appPreference.getBoolean("autoColor")) {
                Color.parseColor(colors[idx.toInt()])
            } else {
                ContextCompat.getColor(context, R.color.color_app_theme)
            }
        CoroutineLauncher.setBackgroundTint(this, color)
        // Cancels any Glide load still targeting this ImageView and empties it, so a reused view
        // does not keep the previous recipient's photo.
        photo?.let { Glide.with(it).clear(it) }
        photo?.setImageDrawable(null)

        // A photo covers both the icon and the initial. Without one, the initial is shown and the
        // icon keeps the visibility set above.
        if (photoUri != null && photoUri!!.isNotEmpty()) {
            photoUri?.let { uri ->
                val photoView = photo!!
                val request = Glide.with(photoView)
                    .load(uri)
                request.into(photo!!)
            }
            icon?.visibility = View.GONE
            initial?.visibility = View.GONE
        } else {
            initial?.visibility = View.VISIBLE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!this.isInEditMode) {
            updateAvatar()
        }
    }

    /**
     * Auto-sizing needs API 26 or later; the text then scales between 12sp and the given size in
     * 1sp steps. Older versions ignore the call.
     */
    fun setMaxTextSize(size: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initial?.setAutoSizeTextTypeUniformWithConfiguration(12, size, 1, TypedValue.COMPLEX_UNIT_SP)
        }
    }

    /**
     * A null recipient clears every field, so the avatar falls back to the icon with the default
     * tint.
     */
    fun setRecipient(recipient: Recipient?) {
        lookupKey = recipient?.contact?.lookupKey
        name = recipient?.displayName
        photoUri = recipient?.contact?.photoUri
        lastUpdated = recipient?.contact?.lastUpdate
        updateAvatar()
    }

    init {
        // Nothing else fills the injected field (ViewInjector.injectAvatarView); it reads only the app component.
        ViewInjector(AppComponentLocator.getComponent(context) as ReceiverInjector, null, null).injectAvatarView(this)
        View.inflate(context, R.layout.avatar_view, this)
        setBackgroundResource(R.drawable.circle)
        // Clips the photo and other children to the outline of the background drawable set just
        // above.
        clipToOutline = true
        initial = findViewById(R.id.initial)
        icon = findViewById(R.id.icon)
        photo = findViewById(R.id.photo)
    }
}
