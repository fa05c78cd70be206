/*
 * Replaces spanned text with outlined glyphs: getSize reports the width the outlined run needs,
 * and draw paints the text twice on the same baseline, fill first and stroke on top. Both methods
 * borrow the Paint of the surrounding text and put back every field they change, so text after the
 * span keeps its own style.
 */
package com.obdevex.mpscoreboard.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text as an outline: a stroke of strokeColor and strokeWidth pixels over a fill
 * of fillColor (0 leaves the letters hollow). letterSpacing is in ems, as in Paint.
 */
class OutlineTextSpan(
    private val strokeColor: Int,
    private val fillColor: Int,
    private val strokeWidth: Float,
    private val letterSpacing: Float
) : ReplacementSpan() {

    /**
     * Measures with the span's letter spacing and adds the full stroke width, half for each outer
     * edge: 100 px of text with a 4 px stroke reports 104.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val oldSpacing = paint.letterSpacing
        paint.letterSpacing = letterSpacing
        if (fm != null) {
            // Filling fm with the paint's own font metrics keeps the line height as it would be
            // without the span.
            paint.getFontMetricsInt(fm)
        }
        val width = paint.measureText(text, start, end) + strokeWidth
        paint.letterSpacing = oldSpacing
        return width.toInt()
    }

    /**
     * Drawing the fill before the stroke leaves the outline on top of the letters; with fillColor
     * 0 the fill pass draws nothing visible.
     */
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val oldStyle = paint.style
        val oldColor = paint.color
        val oldStrokeWidth = paint.strokeWidth
        val oldSpacing = paint.letterSpacing
        paint.letterSpacing = letterSpacing

        paint.style = Paint.Style.FILL
        paint.color = fillColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

        // All four fields are restored because the same Paint goes on to draw the rest of the
        // text.
        paint.style = oldStyle
        paint.color = oldColor
        paint.strokeWidth = oldStrokeWidth
        paint.letterSpacing = oldSpacing
    }
}
