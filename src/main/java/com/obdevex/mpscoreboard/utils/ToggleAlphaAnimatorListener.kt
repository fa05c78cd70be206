/*
 * After an alpha animation ends, leaves the view INVISIBLE at any alpha below 1 and VISIBLE at
 * full alpha. The other callbacks do nothing.
 */
package com.obdevex.mpscoreboard.utils

import android.animation.Animator
import android.view.View

class ToggleAlphaAnimatorListener(val view: View) : Animator.AnimatorListener{

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = if(view.alpha < 1) View.INVISIBLE else View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
