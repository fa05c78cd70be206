/*
 * A FrameLayout that tells an optional listener when an ACTION_UP passes through its touch
 * interception, without consuming the touch. The callback fires before the default interception
 * decision is made.
 */
package com.cydevia.uvpvideowrapper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class AdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnAdContainerClickListener {
        fun onAdContainerClicked()
    }

    private var adContainerClickListener: OnAdContainerClickListener? = null

    fun setOnAdContainerClickedListener(listener: OnAdContainerClickListener?) {
        adContainerClickListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        adContainerClickListener?.run {
            if (ev.action == MotionEvent.ACTION_UP) {
                onAdContainerClicked()
            }
        }
        // The default result is kept, so child views still receive the gesture after the listener
        // runs.
        return super.onInterceptTouchEvent(ev)
    }
}
