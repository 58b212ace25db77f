/*
 * Holds one shared lambda for a 16dp gap between lazy list items, so each use reuses that single
 * lambda instance.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer

internal object MatchBroadcastScreenSingletons {
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(16.dp)
    }
}
