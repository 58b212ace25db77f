/*
 * Draws a match widget's header and action button from their UI models, each showing the model's
 * title. Both fill the available width and paint their background with applyMainBackground using
 * the model's backgroundMainType. Colors come from ThemeColors through getColor, and text styles
 * come from AppTypography. The button reports taps only through the onWidgetButtonClick callback
 * and keeps no state of its own.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import compose.AppTypography
import compose.ThemeColors

@Composable
fun MatchWidgetButton(
    modifier: Modifier = Modifier,
    model: MatchWidgetButtonUIModel,
    onWidgetButtonClick: () -> Unit
) {
    // The outer padding covers start, end and bottom but not top, because the button's own top
    // padding provides the gap above it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(
                start = 8.dp,
                end = 8.dp,
                bottom = 8.dp
            )
    ) {
        Button(
            onClick = { onWidgetButtonClick() },
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = getColor(ThemeColors.buttonBackground()),
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            Text(
                text = model.title,
                color = getColor(ThemeColors.buttonText()),
                style = AppTypography.buttonText()
            )
        }
    }
}

@Composable
fun MatchWidgetHeader(
    modifier: Modifier = Modifier,
    model: MatchWidgetTitleUIModel
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
    ) {
        // The padding sits inside the Box, so the header background reaches the edges while the
        // title is inset 8dp on every side.
        Text(
            modifier = Modifier
                .padding(8.dp),
            text = model.title,
            color = getColor(ThemeColors.widgetHeaderText()),
            style = AppTypography.widgetHeader()
        )
    }
}
