/*
 * A span that applies a given Typeface to text both when drawing and when measuring, so the
 * measured width matches what is drawn. Any styles the replaced typeface had but the new one lacks
 * are faked. Example: an old BOLD_ITALIC style (3) over a plain tf (0) gives fake 3, so fake bold
 * is turned on and the text is skewed by -0.25.
 */
package com.obdevex.mpscoreboard.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) :
    TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val old = paint.typeface
            // A null typeface counts as style 0, so nothing is faked.
            val oldStyle = old?.style ?: 0

            // Fake the styles the old typeface had but the new one lacks
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
