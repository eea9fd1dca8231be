/*
 * Settings row built from an inflated layout, with an icon, title, summary, optional widget frame,
 * switch and pro badge. init inflates settings_preference_view into this view before anything
 * else. Every property setter writes straight into a child view found with requireViewById, so no
 * property can be assigned until that layout exists. init then copies XML attributes from
 * SettingPreferenceStyle into those properties. isPro and proImageUrl both funnel into
 * updateProIcon, which decides whether the badge shows a remote image, the bundled pro drawable,
 * or nothing.
 */
package sms.app.messages.app.message.box.message.me.widget3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.extensions.ViewExtensions
import sms.app.messages.app.message.box.message.me.ui.AppBarController
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers

class SettingsPreferenceView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    /**
     * Assigned from init as well, so titleView must already be inflated; requireViewById throws if
     * the id is absent.
     */
    var title: String? = null
        set(value) {
            field = value
            if (isInEditMode) requireViewById<TextView>(R.id.titleView).text = value
            else requireViewById<TextView>(R.id.titleView).text = value
        }

    /**
     * The summary view is hidden with GONE when the value is null or empty, so a row without a
     * summary collapses to its title; for example, "" hides it and "On" shows it.
     */
    var summary: String? = null
        set(value) {
            field = value
            if (isInEditMode) {
                requireViewById<TextView>(R.id.summaryView).text = value
                ViewExtensions.setVisible(requireViewById<TextView>(R.id.summaryView), value != null && value.isNotEmpty(), View.GONE)
            } else {
                requireViewById<TextView>(R.id.summaryView).text = value
                ViewExtensions.setVisible(requireViewById<TextView>(R.id.summaryView), value != null && value.isNotEmpty(), View.GONE)
            }
        }

    /**
     * Setting either this or proImageUrl re-runs updateProIcon, so the badge reflects both values
     * whatever order they are set in.
     */
    var isPro = false
        set(value) {
            field = value
            updateProIcon()
        }

    var proImageUrl: String = ""
        set(value) {
            field = value
            updateProIcon()
        }

    /**
     * Drives the same messageSwitch as messageDeliveredSwitch, so whichever of the two is set last
     * decides the checked state; the id must exist in the inflated layout or widget.
     */
    var widgetView = true
        set(value) {
            field = value
            requireViewById<MessagesSwitch>(R.id.messageSwitch).isChecked = field
        }

    var iconColor:  Int = 0
        set(value) {
            field = value
            ViewExtensions.setTint(requireViewById<ImageView>(R.id.icon), field)
        }

    var messageDeliveredSwitch = false
        set(value) {
            field = value
            requireViewById<MessagesSwitch>(R.id.messageSwitch).isChecked = field
        }

    var colorTitle: Int = 0
        set(value) {
            field = value
            requireViewById<TextView>(R.id.titleView).setTextColor(colorTitle)
        }

    var colorSummery = 0
        set(value) {
            field = value
            requireViewById<TextView>(R.id.summaryView).setTextColor(colorSummery)
        }

    var colorSummeryItalic = 0
        set(value) {
            field = value
            requireViewById<TextView>(R.id.summaryViewItalic).setTextColor(colorSummeryItalic)
        }


    /**
     * A non-empty URL wins: Glide loads it into the badge without touching its visibility.
     * Otherwise && binds tighter than ||, so the badge shows when isPro holds together with one of
     * two cases. The first is showToProUser while the user is ads-free; the second is showToUser
     * while the user is not. Example: isPro true, not ads-free and showToUser true shows the pro
     * drawable. Any other combination hides the badge with GONE.
     */
    fun updateProIcon() {
        val proImageView = requireViewById<ImageView>(R.id.iv_nav_menu_item_pro)

        if (proImageUrl.isNotEmpty()) {
            Glide.with(context).load(proImageUrl).into(proImageView)
        } else if (
            isPro
            && AppHelpers.showToProUser() && UiPreferences(context).isAdsFree() ||
            (
            isPro &&
                AppHelpers.showToUser() &&
                !UiPreferences(context).isAdsFree()
                )
        ) {
            if (proImageView.visibility != View.VISIBLE) {
                proImageView.visibility = View.VISIBLE
            }
            proImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pro))
        } else {
            if (proImageView.visibility != View.GONE) {
                proImageView.visibility = View.GONE
            }
        }
    }


    /**
     * The layout must be inflated first, because every property assigned below reads its child
     * views.
     */
    init {
        inflate(context, R.layout.settings_preference_view, this)

        setBackgroundResource(
            AppBarController.getItemBackground(
                context
            )
        )

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val ivShowMessage = requireViewById<ImageView>(R.id.icon)

        // secondary text color of the current theme, 0 when the attribute is missing
        val textColorRes = TypedValue().let { typedValue ->
            if (context.theme.resolveAttribute(
                    android.R.attr.textColorSecondary,
                    typedValue,
                    true
                )
            ) {
                // resourceId is 0 when the attribute resolves to a plain colour rather than a
                // resource. getColorStateList then throws, and runCatching turns that into the
                // black fallback.
                typedValue.resourceId
            } else 0
        }

        ivShowMessage.imageTintList =
                runCatching {
                    ContextCompat.getColorStateList(context, textColorRes)
                }.getOrNull()
                    ?: ColorStateList.valueOf(Color.BLACK)

        // Holds attribute values until the recycle call at the end of init; every read from it
        // must happen before that call.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingPreferenceStyle)
        title = typedArray.getString(R.styleable.SettingPreferenceStyle_preferencePreferenceTitle)
        summary = typedArray.getString(R.styleable.SettingPreferenceStyle_preferenceSummary)

        // Colours are read as raw ints, falling back to the theme's primary text colour; each
        // assignment runs its setter and recolours the view at once.
        colorTitle = typedArray.getInt(
            R.styleable.SettingPreferenceStyle_preferenceColorTitle,
            AppBarController.getPrimaryTextColor(context)
        )

        colorSummery = typedArray.getInt(
            R.styleable.SettingPreferenceStyle_preferenceColorSummery,
           ContextCompat.getColor(context, R.color.textGray)
        )
        colorSummeryItalic = typedArray.getInt(
            R.styleable.SettingPreferenceStyle_preferenceColorSummery,
            ContextCompat.getColor(context, R.color.textGray)
        )

        iconColor = typedArray.getInt(
            R.styleable.SettingPreferenceStyle_preferenceColorSummery,
            ContextCompat.getColor(context, R.color.textGray)
        )

        // -1 marks an absent attribute; when a layout is given it is inflated into widgetFrame,
        // which is where a messageSwitch can come from.
        val viewId = typedArray.getResourceId(R.styleable.SettingPreferenceStyle_preferenceWidgetView, -1)

        if (viewId != -1) inflate(context, viewId, requireViewById<FrameLayout>(R.id.widgetFrame))

        val icon = typedArray.getResourceId(R.styleable.SettingPreferenceStyle_preferenceIcon, -1)

        // Without the attribute, the icon keeps whatever visibility and image the layout gives it.
        if (icon != -1) {
            ViewExtensions.setVisible(requireViewById<View>(R.id.icon), true, View.GONE)
            ivShowMessage.setImageResource(icon)
        }

        // When enabled, the title gets the game-free drawable at its end side, with 5sdp of
        // padding between text and drawable.
        if (typedArray.getBoolean(
                R.styleable.SettingPreferenceStyle_preferenceTitleWithIcon,
                false
            )
        ) {
            with(requireViewById<TextView>(R.id.titleView)) {
                val drawablePadding = typedArray.resources.getDimensionPixelSize(R.dimen._5sdp)
                setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_game_free, 0
                )
                setCompoundDrawablePadding(drawablePadding)
            }

        }

        // Recycling returns the TypedArray to the system; any read after this line would fail.
        typedArray.recycle()
    }

}
