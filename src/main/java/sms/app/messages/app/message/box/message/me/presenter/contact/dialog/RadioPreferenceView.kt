/*
 * Builds a radio-button preference row from a layout and tints the button: the app theme colour
 * when checked and the theme's tertiary text colour otherwise. It fills the title, summary and an
 * optional extra widget from XML attributes. The title and summary setters look up their text
 * views each time they run, so they work from init once the layout is inflated. A null or empty
 * summary hides its view.
 */
package sms.app.messages.app.message.box.message.me.presenter.contact.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.di.servicecomponent.ResourceIds
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.extensions.beVisibleIf
import sms.app.messages.app.message.box.message.me.callbacks4.LongClickHandler
import kotlin.jvm.internal.Ref.BooleanRef
import sms.app.messages.app.message.box.message.me.purchase.SliderTouchListener
import sms.app.messages.app.message.box.message.me.ui.AppBarController

class RadioPreferenceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var summaryView: TextView
    lateinit var titleView: TextView
    var radioButton: AppCompatRadioButton
    var widgetFrame: FrameLayout

    var title: String? = null
        set(value) {
            field = value
            titleView = requireViewById(R.id.numberTitleView)
            if (isInEditMode) {
                titleView.text = value
            } else {
                titleView.text = value

            }

        }

    var summary: String? = null
        set(value) {
            field = value
            summaryView = requireViewById(R.id.numberSummaryView)
            if (isInEditMode) {
                requireViewById<TextView>(R.id.summaryView).apply {
                    text = value
                    beVisibleIf(value?.isNotEmpty() == true)
                }
            } else {
                summaryView.text = value
                summaryView.beVisibleIf(value?.isNotEmpty() == true)
            }


        }

    init {
        // Inflation must come first, because every requireViewById below, including those inside
        // the title and summary setters, throws if the child views are not attached yet.
        inflate(context, R.layout.radio_preference_view, this)
        setBackgroundResource(AppBarController.selectableItemBackground(context))
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )


        radioButton = requireViewById(R.id.numberRadioButton)
        val color = ContextCompat.getColor(context, R.color.color_app_theme)
        val typedValue = TypedValue()
        // If the theme does not define textColorTertiary, the unchecked tint falls back to 0,
        // which is a fully transparent colour.
        val secondary = if (context.theme.resolveAttribute(android.R.attr.textColorTertiary, typedValue, true)) {
            AppBarController.colorFromResource(typedValue.resourceId, context)
        } else {
            0
        }
        // States are matched in order, so the checked state gets color and any other state gets
        // secondary.
        radioButton.buttonTintList = ColorStateList(states, intArrayOf(color, secondary))

        // The long-click and touch listeners share one state object
        val longClickState = BooleanRef()
        radioButton.setOnLongClickListener(LongClickHandler(longClickState, 0))
        radioButton.setOnTouchListener(SliderTouchListener(1, this, longClickState))

        // Index use in the styled attributes: 1 is the title, 0 the summary and 2 an optional
        // layout for the widget frame.
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.listAttrs)
        title = typedArray.getString(1)
        summary = typedArray.getString(0)
        widgetFrame = requireViewById(R.id.numberWidgetFrame)
        // The widget layout is inflated into widgetFrame only when attribute 2 is set, with -1
        // marking it as absent.
        typedArray.getResourceId(2, -1).takeIf { it != -1 }?.let {
            inflate(context, it, widgetFrame)
        }
        // Recycled only after every read, since the array must not be touched once recycled.
        typedArray.recycle()
    }
}
