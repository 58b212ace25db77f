package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.ThemeColors

// Lazy list item: a short centered dash inside a 72dp tall row.
internal val eventsDashItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .height(72.dp),
        content = {
            Spacer(
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(2.dp)
                    .width(18.dp)
                    .background(getColor(ThemeColors.backgroundLive())),
            )
        },
    )
}

// Lazy list item: an 8dp wide gap.
internal val eventsItemSpace: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(8.dp))
}
