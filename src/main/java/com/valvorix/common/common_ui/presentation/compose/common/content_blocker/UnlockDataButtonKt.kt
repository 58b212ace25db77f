/*
 * Draws a full-width, rounded, clickable box outlined by a 1dp primary-colored border, with an
 * icon and label centred inside. The caller's modifier is applied first, then the fixed width,
 * background, click handling, border and padding. Because click handling comes before the 10dp
 * padding, taps anywhere in the box, including that inset, reach onClick. onClick defaults to a
 * no-op, so the button can be shown with no action attached.
 */
package com.valvorix.common.common_ui.presentation.compose.common.content_blocker

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.asComposeColor
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.background
import com.valvorix.common.common_ui.presentation.compose.extensions.simpleClickable
import com.valvorix.common.common_ui.presentation.compose.extensions.themedIcon
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.AppTypography
import compose.ThemeColors

// Кликабельная кнопка с иконкой и текстом для разблокировки данных.
@Composable
fun UnlockDataButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .background(BackgroundMainType.ROUNDED)
        .simpleClickable(backgroundType = BackgroundMainType.ROUNDED) { onClick() }
        .border(
            width = 1.dp,
            color = ThemeColors.primary.asComposeColor(),
            shape = RoundedCornerShape(size = 12.dp),
        )
        .padding(all = 10.dp),
) {
    // Wrapping the row to its content and aligning it to the centre keeps the icon and label
    // grouped in the middle of the full-width box, rather than pinned to its start.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.Center),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is null, so accessibility services skip the image and only the
        // label text describes the button.
        Image(
            modifier = Modifier.size(size = 20.dp)
                .themedIcon(),
            painter = painterResource(id = DrawableIds.unlockIcon),
            contentDescription = null,
        )
        // This 4dp gap separates the icon from the label, and the row's vertical centring keeps
        // the 20dp icon level with the text.
        HorizontalSpace(4.dp)
        Text(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(id = StringResourceIds.unlockDataButtonLabel),
            color = ThemeColors.taTextMainColor.asComposeColor(),
            style = AppTypography.button,
        )
    }
}
