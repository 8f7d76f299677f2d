package com.brivitia.ui.view

import android.animation.Animator

/**
 * AnimatorListener with empty bodies, so a caller overrides only the callback it needs.
 */
open class MyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
