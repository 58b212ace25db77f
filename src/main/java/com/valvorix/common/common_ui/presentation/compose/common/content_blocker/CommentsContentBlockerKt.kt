/*
 * Builds a stateless, full-width card that tells the user content is blocked and offers an update
 * action. A header row pairs a circular icon with the title. A description below repeats that
 * title inside a formatted sentence. A button at the bottom passes taps straight to onUpdateClick
 * without handling them itself.
 */
package com.valvorix.common.common_ui.presentation.compose.common.content_blocker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.asComposeColor
import com.valvorix.common.common_ui.presentation.compose.extensions.background
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.AppTypography
import compose.ThemeColors

/**
 * The outer 8dp padding comes before the rounded background, so the card is inset from its parent.
 * The inner padding comes after the background, so it spaces the content inside the card.
 */
@Composable
fun CommentContentBlockerView(onUpdateClick: () -> Unit) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(all = 8.dp)
        .background(type = BackgroundMainType.ROUNDED)
        .padding(horizontal = 8.dp, vertical = 16.dp),
) {
    Row {
        // Clipping to a circle comes before the background, so the active color fills a 32dp disc.
        // The 6dp padding applied after it leaves 20dp (32 − 2 × 6) for the drawn icon.
        Image(
            modifier = Modifier
                .size(size = 32.dp)
                .clip(CircleShape)
                .background(color = ThemeColors.active.asComposeColor())
                .padding(all = 6.dp),
            painter = painterResource(id = DrawableIds.commentsBlockerIcon),
            contentDescription = null,
        )
        // This 8dp gap, added to the 32dp icon, gives the 40dp start indent used by the
        // description and the button below.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = StringResourceIds.contentBlockerTitle),
            color = ThemeColors.taTextMainColor.asComposeColor(),
            style = AppTypography.heading,
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    // The 40dp start indent lines this text up under the title. The title string is passed as the
    // argument to the description format, so the sentence always names the same title shown in the
    // header.
    Text(
        modifier = Modifier.padding(start = 40.dp),
        text = String.format(
            stringResource(id = StringResourceIds.contentBlockerDescriptionFormat),
            stringResource(id = StringResourceIds.contentBlockerTitle),
        ),
        color = ThemeColors.taTextMainColor.asComposeColor(),
        style = AppTypography.body,
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Uses the same 40dp indent as the description. Zero content padding keeps the label centred
    // within the fixed 40dp height.
    Button(
        modifier = Modifier
            .padding(start = 40.dp)
            .height(height = 40.dp)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.active.asComposeColor()),
        contentPadding = PaddingValues(all = 0.dp),
        shape = RoundedCornerShape(size = 8.dp),
        onClick = onUpdateClick,
    ) {
        // The onActive color is drawn on the button's active background color.
        Text(
            text = stringResource(id = StringResourceIds.updateButtonLabel),
            color = ThemeColors.onActive.asComposeColor(),
            style = AppTypography.button,
        )
    }
}
