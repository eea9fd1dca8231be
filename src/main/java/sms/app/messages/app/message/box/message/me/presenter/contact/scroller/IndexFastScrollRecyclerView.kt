package sms.app.messages.app.message.box.message.me.presenter.contact.scroller

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SectionIndexer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView with an index bar of letters down its right edge. Touching a letter scrolls to
 * the first row of that section when the adapter is a SectionIndexer.
 */
class IndexFastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val letters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".map { it.toString() }
    private val density = resources.displayMetrics.density
    private val barWidth = 20 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 11 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var touchingBar = false

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val step = (height - paddingTop - paddingBottom) / letters.size.toFloat()
        val x = width - barWidth / 2
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, x, paddingTop + step * (i + 0.5f) - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN && e.x >= width - barWidth) return true
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchingBar = e.x >= width - barWidth
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (touchingBar) {
                touchingBar = false
                return true
            }
        }
        if (!touchingBar) return super.onTouchEvent(e)
        val step = (height - paddingTop - paddingBottom) / letters.size.toFloat()
        val index = ((e.y - paddingTop) / step).toInt().coerceIn(0, letters.size - 1)
        scrollToSection(letters[index])
        return true
    }

    private fun scrollToSection(letter: String) {
        val indexer = adapter as? SectionIndexer ?: return
        val section = indexer.sections.indexOfFirst { it.toString().equals(letter, true) }
        if (section < 0) return
        val position = indexer.getPositionForSection(section)
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: scrollToPosition(position)
    }

    companion object {
        /** Scrolls back to the first row. */
        @JvmStatic
        fun resetScroll(view: IndexFastScrollRecyclerView) {
            view.stopScroll()
            view.scrollToPosition(0)
        }
    }
}
