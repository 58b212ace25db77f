/*
 * Draws a full-width, 40 dp tall rounded box with centered button-style text. Background and text
 * colors come from one of two theme color pairs, picked by the enabled flag.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import compose.AppTypography
import compose.ThemeColors

@Composable
fun RoundedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // Both colors are picked by the same flag, so the background and the text always switch state
    // together.
    val (backgroundColor, textColor) = if (enabled) {
        getColor(color = ThemeColors.buttonEnabledBackground) to getColor(color = ThemeColors.buttonEnabledText)
    } else {
        getColor(color = ThemeColors.buttonDisabledBackground) to getColor(color = ThemeColors.buttonDisabledText)
    }
    // The caller's modifier comes first in the chain, so anything it sets is applied before the
    // clip, the conditional click handler, the background and the fixed full width and 40 dp
    // height.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(10.dp))
            // Only an enabled button reacts to clicks
            .optional(condition = enabled) { clickableWithNoEffect(onClick = { onClick() }) }
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .height(height = 40.dp),
        contentAlignment = Alignment.Center
    ) {
        // The text is not limited to one line or truncated here, so long labels can take more room
        // than the 40 dp height gives them.
        Text(
            text = text,
            color = textColor,
            style = AppTypography.button
        )
    }
}
