package com.obdevex.mpscoreboard.utils

import android.animation.Animator

/**
 * Animator listener with empty callbacks, so a subclass overrides only the ones it needs.
 */
open class SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
