@file:JvmName("ScrollSpeedLimited")

package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// The Kotlin source of ScrollSpeedLimited.java (same class name; the Java copy stays out of the build).

/** A fling behaviour whose speed is capped; rebuilt only when the decay spec changes. */
@Composable
fun limitedScrollSpeedFlingBehavior(): FlingBehavior {
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    return remember(decayAnimationSpec) { ScrollSpeedFlingBehavior(decayAnimationSpec) }
}
