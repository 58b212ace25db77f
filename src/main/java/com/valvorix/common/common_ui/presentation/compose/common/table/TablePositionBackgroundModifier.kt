package com.valvorix.common.common_ui.presentation.compose.common.table

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.ThemeColors

// Highlight background for a table position row
internal val tablePositionBackgroundModifier: @Composable Modifier.() -> Modifier = {
    background(color = getColor(ThemeColors.highlightBackground()))
}
