/*
 * A settings row that inflates preference_view and shows a title, an optional summary, an optional
 * icon, a switch and a pro badge. The constructor injects prefs, inflates the layout, then passes
 * styled XML attributes through the property setters, which write straight to the child views. The
 * title and summary setters look up titleView and summaryView, so they must run before colorTitle,
 * colorSummery and isBoldTitle use those views. The textSize preference sets the summary size, and
 * the pro badge is redrawn whenever isPro or proImageUrl changes.
 */
package sms.app.messages.app.message.box.message.me.common.customviews

import sms.app.messages.app.message.box.message.me.injection.AppComponentLocator
import sms.app.messages.app.message.box.message.di.servicecomponent.ViewInjector
import sms.app.messages.app.message.box.message.di.servicecomponent.ReceiverInjector
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.bumptech.glide.Glide

import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.ui.AppBarController
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.di.servicecomponent.ResourceIds
import androidx.appcompat.widget.LinearLayoutCompat
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers

class PreferenceView: LinearLayoutCompat {

    /**
     * The summary setter reads this, so it must be injected before any summary is assigned.
     */
    lateinit var prefs: AppPreference

    private lateinit var iconView: ImageView

    /**
     * Holds the row's SwitchCompat, found by the widgetFrame id; isVisible and widget show, hide
     * and check it.
     */
    private lateinit var widgetFrame : SwitchCompat

    private lateinit var summaryView: TextView

    private lateinit var titleView: TextView

    /**
     * Read first in the constructor because the title and summary setters, run later in it, apply
     * this typeface.
     */
    private val typeface: Typeface

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.typeface = UiPreferences(context).getTypeface()
        // Nothing else fills the injected field (ViewInjector.injectPreferenceView); it reads only the app component.
        ViewInjector(AppComponentLocator.getComponent(context) as ReceiverInjector, null, null).injectPreferenceView(this)
        // Inflating must come before the attribute reads below, since each setter they trigger
        // looks up its child view by id and requireViewById throws when the view is absent.
        inflate(context, R.layout.preference_view, this)
        setBackgroundResource(AppBarController.getItemBackground(context))
        iconView = requireViewById(R.id.icon)
        widgetFrame = findViewById<View>(R.id.widgetFrame) as SwitchCompat
        // Tints are skipped in the layout editor; in the app the unchecked state takes the
        // disabled light colours and the checked state the theme colours.
        if (!this.isInEditMode) {
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            val thumbColors = intArrayOf(ContextCompat.getColor(context, R.color.switchThumbDisabledLight), ContextCompat.getColor(context, R.color.tools_theme))
            val trackColors = intArrayOf(ContextCompat.getColor(context, R.color.switchTrackDisabledLight), ContextCompat.getColor(context, R.color.tools_theme_trans))
            widgetFrame.setThumbTintList(ColorStateList(states, thumbColors))
            widgetFrame.setTrackTintList(ColorStateList(states, trackColors))
        }
        // The indexes below are positions in ResourceIds.layoutAttrs; title and summary are set
        // first because the colour and bold setters use the views that those two setters look up.
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceIds.layoutAttrs)
        title = obtainStyledAttributes.getString(7)
        summary = obtainStyledAttributes.getString(6)
        colorTitle = obtainStyledAttributes.getInt(1, AppBarController.getPrimaryTextColor(context))
        colorSummery = obtainStyledAttributes.getInt(0, ContextCompat.getColor(context, R.color.textGray))
        isBoldTitle = obtainStyledAttributes.getBoolean(4, false)
        // -1 marks a missing icon attribute and leaves the icon view as inflated; a real drawable
        // id shows the view and sets its image.
        val resourceId =  obtainStyledAttributes.getResourceId(2, -1)
        if (resourceId != -1) {
            CoroutineLauncher.setShown(iconView, true)
            iconView.setImageResource(resourceId)
        }
        obtainStyledAttributes.recycle()
        // ResourceIds' literal ids name none of this build's attributes: a layout's app:title is read by its name.
        if (title == null) context.obtainStyledAttributes(attributeSet, R.styleable.PreferenceView).run {
            title = getString(R.styleable.PreferenceView_title)
            recycle()
        }

    }

    fun hideIcon() {
        iconView.setVisibility(View.GONE)
    }


    var title: String? = null
    set(value) {
        field = value
        // Looking the view up here assigns the lateinit titleView that colorTitle and isBoldTitle
        // depend on; the typeface is applied with the title's current style kept.
        titleView = requireViewById(R.id.titleView)
        titleView.setText(value)
        titleView.setTypeface(typeface, titleView.getTypeface().style)
    }

    var summary: String? = null
        set(value) {
            field = value
            // Assigning summaryView here is what lets colorSummery run afterwards; both branches
            // show the text, size it, and hide the view as GONE when the text is null or empty.
            var n = prefs.getInt(1, "textSize")
            summaryView = requireViewById(R.id.summaryView)
            // The textSize preference picks the summary font size
            if (isInEditMode) {
                summaryView.setText(value)
                CoroutineLauncher.setVisible(summaryView, value?.isNotEmpty() == true, View.GONE)
                // Steps 0 to 3 give 10, 12, 14 and 16 sp, since setTextSize(float) takes sp; any
                // other stored value, say 7, gives 12.
                when (n) {
                    0 -> {
                        n = 10
                    }
                    1 -> {
                        n = 12
                    }
                    2 -> {
                        n = 14
                    }
                    3 -> {
                        n = 16
                    }
                    else -> n = 12
                }
                summaryView.setTextSize(n.toFloat())
            } else {
                summaryView.setText(value)
                when (n) {
                    0 -> n = 10
                    1 -> n = 12
                    2 -> {
                        n = 14
                    }
                    3 -> n = 16
                    else -> n = 12
                }
                summaryView.setTextSize(n.toFloat())
                CoroutineLauncher.setVisible(summaryView, value?.isNotEmpty() == true, View.GONE)
            }
            summaryView.setTypeface(typeface, summaryView.getTypeface().style)
        }

    var colorTitle: Int = 0
        set(value) {
            field = value
            titleView.setTextColor(value)
        }

    var colorSummery: Int = 0
        set(value) {
            field = value
            summaryView.setTextColor(value)
        }

    var isBoldTitle: Boolean = false
        set(value) {
            field = value
            if (value) {
                // 1 is Typeface.BOLD; the false branch reapplies the typeface's current style.
                titleView.setTypeface(titleView.getTypeface(), 1)
            } else {
                titleView.setTypeface(titleView.getTypeface(), titleView.getTypeface().style)
            }
        }

    var isVisible: Boolean = true
        set(value) {
            field = value
            // Shows or hides only the switch; the row itself stays visible.
            widgetFrame.setVisibility(if (value) View.VISIBLE else View.GONE)
        }

    var widget: Boolean = false
        set(value) {
            field = value
            // A row whose checked state the screen sets is a switch row: its switch shows.
            widgetFrame.setVisibility(View.VISIBLE)
            widgetFrame.setChecked(value)
        }

    var isIconEnable : Boolean = true
        set(value) {
            field = value
            // 255 is fully opaque and 128 about half, which dims the icon.
            iconView.setImageAlpha(if (value) 255 else 128)
        }

    var isPro: Boolean = false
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
     * A non-empty proImageUrl takes priority: Glide loads it into the badge whatever isPro is, and
     * the badge's visibility is left unchanged. Otherwise the bundled pro drawable shows only when
     * isPro holds and the matching flag does, showToProUser for ad-free users and showToUser for
     * the rest; in every other case the badge is hidden.
     */
    fun updateProIcon() {
        val proIconView = requireViewById<ImageView>(R.id.iv_pro_item_icon)
        if(proImageUrl.isNotEmpty()) {
            Glide.with(context).load(proImageUrl).into(proIconView)
        } else {
            if ((isPro && AppHelpers.showToProUser() && UiPreferences(context).isAdsFree())
                || (isPro && AppHelpers.showToUser() && !UiPreferences(context).isAdsFree())
            ) {
                if (proIconView.visibility != VISIBLE) {
                    proIconView.visibility = VISIBLE
                }
                proIconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pro))
            } else {
                if (proIconView.visibility != View.GONE) {
                    proIconView.visibility = View.GONE
                }
            }
        }
    }
}
