package sms.app.messages.app.message.box.message.me.common.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The pagers' dot indicator (onboarding, paywall): one dot a page seen so far, the current one filled.
 * The pager callbacks move it while a page scrolls and when one is selected.
 */
class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var current = 0
    private var offset = 0f
    private var count = 1

    fun setCurrentIndicator(position: Int) = setScrollProgress(position, 0f)

    fun onPageScrolled(position: Int, positionOffset: Float) = setScrollProgress(position, positionOffset)

    fun setScrollProgress(position: Int, positionOffset: Float) {
        current = position
        offset = positionOffset
        if (position + 2 > count) { count = position + 2; requestLayout() }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dot = resources.displayMetrics.density * 8
        setMeasuredDimension(resolveSize((dot * 2 * count).toInt(), widthMeasureSpec), resolveSize(dot.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        val selected = if (offset >= 0.5f) current + 1 else current
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(radius + i * radius * 4, radius, radius, paint)
        }
    }
}
