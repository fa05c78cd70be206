package com.obdevex.mpscoreboard.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that also carries the API id of what it shows (e.g. the chosen player of the game),
 * so the id can be sent back when the form is saved.
 */
class TextViewWithId : AppCompatTextView {
    var idForApiUse: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
