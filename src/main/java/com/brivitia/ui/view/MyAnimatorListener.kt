package com.brivitia.ui.view

import android.animation.AnimatorListenerAdapter

/**
 * AnimatorListener with empty bodies, so a caller overrides only the callback it needs.
 */
open class MyAnimatorListener : AnimatorListenerAdapter()
