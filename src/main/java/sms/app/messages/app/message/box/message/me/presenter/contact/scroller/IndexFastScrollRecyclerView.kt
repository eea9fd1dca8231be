/*
 * Draws a bar of 27 index entries ("#" then A to Z) along the list's right edge, spaced evenly
 * between the top and bottom padding plus margins. A touch-down inside the bar's horizontal band
 * is intercepted, so the whole gesture is handled here and not by the list. Each touch event maps
 * y to an entry index, updates the highlighted letter and the optional centre preview, and scrolls
 * to the matching section when the adapter is a SectionIndexer. Lifting or cancelling clears the
 * touched entry. The setters convert dp and sp to pixels and colour resource ids to colours.
 */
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

    /**
     * Entry i occupies the i-th equal slice of the bar's height.
     */
    private val letters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".map { it.toString() }
    private val density = resources.displayMetrics.density
    /**
     * The bar is 20dp wide, which is 40px at density 2.
     */
    private val barWidth = 20 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 11 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var touchingBar = false
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private var barCornerRadius = 0f
    private var barVisible = true
    private var marginHorizontal = 0f
    private var marginTop = 0f
    private var marginBottom = 0f

    // Colours are resource ids, as the contact screen passes them.
    fun setIndexBarColor(colorRes: Int) { barPaint.color = context.getColor(colorRes) }
    fun setIndexBarTextColor(colorRes: Int) { paint.color = context.getColor(colorRes) }
    fun setIndexBarCornerRadius(radiusDp: Int) { barCornerRadius = radiusDp * density }
    /**
     * Maps 0..1 to 0..255, so 0.5 gives 127. setIndexBarColor replaces the paint's alpha with the
     * colour's own, so call this after it.
     */
    fun setIndexBarTransparentValue(alpha: Float) { barPaint.alpha = (alpha * 255).toInt() }
    fun setIndexTextSize(sizeSp: Int) { paint.textSize = sizeSp * resources.displayMetrics.scaledDensity }
    fun setIndexbarHorizontalMargin(marginDp: Float) { marginHorizontal = marginDp * density }
    fun setIndexbarTopMargin(marginDp: Float) { marginTop = marginDp * density }
    fun setIndexbarBottomMargin(marginDp: Float) { marginBottom = marginDp * density }
    fun setIndexBarVisibility(visible: Boolean) { barVisible = visible; invalidate() }
    // While a finger is on the bar, its letter is shown large in a circle in the middle of the list
    // (the preview) and in the highlight colour on the bar.
    var previewVisible = false
        private set
    private var touchedIndex = -1
    private val previewPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val previewTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 40 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var highlightVisible = false
    /**
     * A copy of paint made at construction. draw copies paint's current text size into it, so
     * setIndexTextSize also applies to the highlighted letter.
     */
    private val highlightPaint = Paint(paint)
    fun setPreviewVisibility(visible: Boolean) { previewVisible = visible }
    fun setPreviewColor(colorRes: Int) { previewPaint.color = context.getColor(colorRes) }
    fun setPreviewTextColor(colorRes: Int) { previewTextPaint.color = context.getColor(colorRes) }
    fun setIndexBarHighLightTextVisibility(visible: Boolean) { highlightVisible = visible }
    fun setIndexbarHighLightTextColor(colorRes: Int) { highlightPaint.color = context.getColor(colorRes) }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!barVisible) return
        val top = paddingTop + marginTop
        // With a height of 1080px and no padding or margins, each entry gets 40px.
        val step = (height - paddingBottom - marginBottom - top) / letters.size.toFloat()
        val right = width - marginHorizontal
        canvas.drawRoundRect(right - barWidth, top, right, top + step * letters.size, barCornerRadius, barCornerRadius, barPaint)
        val x = right - barWidth / 2
        letters.forEachIndexed { i, letter ->
            val letterPaint = if (highlightVisible && i == touchedIndex) highlightPaint.also { it.textSize = paint.textSize } else paint
            // Subtracting half of ascent+descent moves the baseline so each letter is vertically
            // centred in its slice.
            canvas.drawText(letter, x, top + step * (i + 0.5f) - (paint.ascent() + paint.descent()) / 2, letterPaint)
        }
        // Drawn only while a finger is on the bar, since touchedIndex is -1 otherwise.
        if (previewVisible && touchedIndex >= 0) {
            val radius = 40 * density
            canvas.drawCircle(width / 2f, height / 2f, radius, previewPaint)
            canvas.drawText(letters[touchedIndex], width / 2f,
                height / 2f - (previewTextPaint.ascent() + previewTextPaint.descent()) / 2, previewTextPaint)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Claiming ACTION_DOWN in the bar's band routes the rest of the gesture to onTouchEvent,
        // so child rows never see it.
        if (e.actionMasked == MotionEvent.ACTION_DOWN && e.x >= width - marginHorizontal - barWidth && e.x <= width - marginHorizontal) return true
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            // Whether the gesture belongs to the bar is decided only on down. Moves that drift out
            // of the band still select letters.
            MotionEvent.ACTION_DOWN -> touchingBar = e.x >= width - marginHorizontal - barWidth && e.x <= width - marginHorizontal
            // Up or cancel is consumed only for a bar gesture; other gestures fall through to the
            // list's own handling.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (touchingBar) {
                touchingBar = false
                touchedIndex = -1
                invalidate()
                return true
            }
        }
        if (!touchingBar) return super.onTouchEvent(e)
        // Uses the same slice height as draw. A y above the bar maps to 0 ("#") and a y below it
        // maps to 26 ("Z") after coerceIn.
        val step = (height - paddingTop - marginTop - paddingBottom - marginBottom) / letters.size.toFloat()
        val index = ((e.y - paddingTop - marginTop) / step).toInt().coerceIn(0, letters.size - 1)
        touchedIndex = index
        invalidate()
        // Scrolls on every handled event, including moves that stay on the same letter.
        scrollToSection(letters[index])
        return true
    }

    private fun scrollToSection(letter: String) {
        // With an adapter that is not a SectionIndexer, only the highlight and preview change.
        val indexer = adapter as? SectionIndexer ?: return
        // Sections are matched by their toString, ignoring case. A letter with no section leaves
        // the list where it is.
        val section = indexer.sections.indexOfFirst { it.toString().equals(letter, true) }
        if (section < 0) return
        // A LinearLayoutManager puts the section's first row at the top with offset 0. Other
        // layout managers fall back to scrollToPosition.
        val position = indexer.getPositionForSection(section)
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: scrollToPosition(position)
    }

    companion object {
        /** Scrolls back to the first row. */
        @JvmStatic
        fun resetScroll(view: IndexFastScrollRecyclerView) {
            // Stopping first keeps a running fling from carrying the list away after the jump to
            // row 0.
            view.stopScroll()
            view.scrollToPosition(0)
        }
    }
}
