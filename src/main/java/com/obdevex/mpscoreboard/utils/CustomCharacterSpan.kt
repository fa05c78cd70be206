package com.obdevex.mpscoreboard.utils

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Shifts the baseline by a fraction of the font ascent.
 */
class CustomCharacterSpan : MetricAffectingSpan() {
    private var ratio: Double = 0.1

    override fun updateDrawState(p: TextPaint) {
        // ascent() is negative, so this raises the baseline. An ascent of -40 shifts it by -4;
        // toInt() truncates toward zero, and += stacks with other shifts.
        p.baselineShift += (p.ascent() * ratio).toInt()
    }

    override fun updateMeasureState(p: TextPaint) {
        p.baselineShift += (p.ascent() * ratio).toInt()
    }
}
