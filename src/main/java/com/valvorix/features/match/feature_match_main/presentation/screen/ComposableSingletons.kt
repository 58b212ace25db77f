/*
 * Holds one cached composable lambda that places the unread-circle indicator inside a Box.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.chat.UnreadCircleIndicator

internal object ComposableSingletons {
    /**
     * As an object property the lambda is built once, and the same instance is passed on every
     * recomposition.
     */
    val lambda1: @Composable () -> Unit = {
        // baseModifier is the root for both the padded Box modifier and the indicator's own
        // modifier.
        val baseModifier = Modifier
        // A Box layout node that holds the unread indicator.
        Box(baseModifier.fillMaxHeight().padding(start = 1.dp)) {
            // The indicator's modifier starts from the plain baseModifier, not the Box's padded
            // modifier, so the Box padding and the indicator offset are set independently.
            UnreadCircleIndicator(baseModifier.offset(y = 14.dp))
        }
    }
}
