package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace

// Lazy list item: an 8dp gap between broadcast entries.
internal val broadcastItemSpace: @Composable LazyItemScope.() -> Unit = {
    HorizontalSpace(8.dp)
}
