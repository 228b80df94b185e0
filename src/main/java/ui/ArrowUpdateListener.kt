/*
 * Receives each frame of an arrow's rotation animation; the callback body is empty.
 */
package ui

import android.animation.ValueAnimator

/**
 * Frame listener of a group arrow's rotation. The animator itself turns the arrow; nothing else
 * follows the frames.
 */
class ArrowUpdateListener(private val isExpanding: Boolean) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
    }
}
