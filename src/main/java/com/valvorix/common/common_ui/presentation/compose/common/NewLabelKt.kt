/*
 * Draws a small badge: the localized new-label string, lowercased, in a rounded pill filled with a
 * left-to-right blue-to-violet gradient, emitted after an 8.dp HorizontalSpace call.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.themeColor
import compose.AppTypography
import compose.ThemeColors

@Composable
fun NewLabelView(
    startPadding: Dp = 0.dp,
) {
    // This fixed 8.dp gap is emitted even when startPadding is 0.dp.
    HorizontalSpace(width = 8.dp)
    // Modifier order matters: startPadding comes before the background, so it shifts the pill
    // without widening it, while the later 5.dp by 3.dp padding comes after, giving the text room
    // inside the gradient.
    Text(
        text = stringResource(id = R.string.text_new).lowercase(),
        modifier = Modifier
            .padding(start = startPadding)
            .background(
                Brush.horizontalGradient(
                    0f to Color(0xFF3D72ED),
                    1f to Color(0xFF8843FA)
                ),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 5.dp, vertical = 3.dp),
        color = themeColor(ThemeColors.colorNeutral0),
        style = AppTypography.text12BoldUppercase()
    )
}
