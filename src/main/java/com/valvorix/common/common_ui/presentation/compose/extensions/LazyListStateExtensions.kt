/*
 * Adds two suspend scroll helpers to LazyListState. Each starts an animation and then finishes
 * with an instant scrollToItem, so the list ends at an exact position.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.valvorix.common.common_utils.extension.launchInScope
import kotlinx.coroutines.delay

suspend fun LazyListState.fastAnimateScrollToPosition(index: Int, scrollOffset: Int = 0) {
    animateScrollToItem(index, scrollOffset)
    scrollToItem(index, scrollOffset)
}

suspend fun LazyListState.fastSmoothScrollToFirstPosition() {
    // Start an upward scroll by one viewport height, then jump to the top and stop it
    val job = launchInScope {
        animateScrollBy(
            value = -layoutInfo.viewportSize.height.toFloat(),
            animationSpec = tween(durationMillis = 500)
        )
    }
    // The 300 ms wait cuts the 500 ms animation short, and the jump and cancel then end it at item
    // 0.
    delay(300)

    scrollToItem(index = 0)
    job.cancel()
}
