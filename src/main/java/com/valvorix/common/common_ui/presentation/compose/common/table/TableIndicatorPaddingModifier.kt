package com.valvorix.common.common_ui.presentation.compose.common.table

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Bottom spacing applied to the indicators description item
internal val tableIndicatorPaddingModifier: @Composable Modifier.() -> Modifier = {
    padding(bottom = 8.dp)
}
