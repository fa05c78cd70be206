/*
 * A RecyclerView that, when clipToPadding is off, widens the area used for edge fading out over
 * its padding. This makes the fade sit at the view's outer edges instead of inside the padding.
 * With clipToPadding on, every offset is 0 and the default behaviour stays.
 */
package com.obdevex.mpscoreboard.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadingRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun isPaddingOffsetRequired(): Boolean {
        return !clipToPadding
    }

    /**
     * Left and top are negative while right and bottom are positive, so each edge of the fading
     * rect moves outward by its padding.
     */
    override fun getLeftPaddingOffset(): Int {
        return if (clipToPadding) {
            0
        } else -paddingLeft
    }

    override fun getTopPaddingOffset(): Int {
        return if (clipToPadding) {
            0
        } else -paddingTop
    }

    override fun getRightPaddingOffset(): Int {
        return if (clipToPadding) {
            0
        } else paddingRight
    }

    override fun getBottomPaddingOffset(): Int {
        return if (clipToPadding) {
            0
        } else paddingBottom
    }
}
