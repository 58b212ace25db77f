/*
 * Shows the model's text in the app title style and title color, padded 8 dp horizontally and 16
 * dp vertically.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.text.SimpleTitleUIModel
import compose.AppTypography
import compose.ThemeColors

@Composable
fun SimpleTitleView(
    modifier: Modifier = Modifier,
    model: SimpleTitleUIModel
) {
    // The padding is chained after the caller's modifier, so it sits inside any size or background
    // the caller already set.
    Text(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 16.dp),
        text = model.text,
        style = AppTypography.titleStyle(),
        color = ThemeColors.titleText.getColor()
    )
}
