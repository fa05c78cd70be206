/*
 * At the end of a slide animation, sets the view to VISIBLE when constructed with visible true,
 * otherwise GONE. The other callbacks do nothing.
 */
package com.obdevex.mpscoreboard.utils

import android.animation.Animator
import android.view.View

class SlideDownAnimatorListener(val view: View, private val visible : Boolean) : Animator.AnimatorListener{

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
