/*
 * Performs a fling by clamping the start velocity to plus or minus 15000 and then running the
 * given decay spec from value 0. On each frame it scrolls by the change in the animated value
 * since the previous frame. It cancels the decay as soon as scrollBy consumes noticeably less than
 * it was asked to, and it returns the velocity at that point as the unused fling velocity.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Suppress("MagicNumber")
internal class ScrollSpeedFlingBehavior(
    private val flingDecay: DecayAnimationSpec<Float>
) : FlingBehavior {

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        // For example, 20000 becomes 15000 and minus 20000 becomes minus 15000. A velocity of 0
        // takes the else branch and stays 0.
        val limitedVelocity = if (initialVelocity > 0) {
            min(initialVelocity, 15000f)
        } else {
            max(initialVelocity, -15000f)
        }

        // A velocity whose size is 1 or less starts no animation and is returned unchanged.
        if (abs(limitedVelocity) > 1f) {
            var lastVeloValue = limitedVelocity
            val lastValueRef = Ref.FloatRef()
            val animationState = AnimationState(
                0f,
                limitedVelocity
            )
            animationState.animateDecay(
                animationSpec = flingDecay
            ) {
                // lastValueRef starts at 0 to match the AnimationState start value, so the first
                // delta is the distance the decay has covered so far.
                val delta = (value - lastValueRef.element)
                val consumed = scrollBy(delta)
                lastValueRef.element = value
                lastVeloValue = velocity
                // Stop once the scroll can no longer consume the fling
                if (abs(delta - consumed) > 0.5f) {
                    this.cancelAnimation()
                }
            }
            // After a cancel, this is the velocity at the frame where scrolling stopped; it is not
            // zero.
            return lastVeloValue
        } else {
            return limitedVelocity
        }
    }
}
