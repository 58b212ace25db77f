package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The result depends only on the modifier it is applied to and a fixed 0: the height is set to 0.dp.
 */
internal val OptionalModifier: @Composable Modifier.() -> Modifier = {
    height(0.dp)
}
