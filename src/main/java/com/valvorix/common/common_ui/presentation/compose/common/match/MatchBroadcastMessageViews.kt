/*
 * Renders a match broadcast message from its UI model as a padded column. A header row shows an
 * optional event icon and the indicator text. The message text and the picture follow, each only
 * when it is non-empty. MatchBroadcastMessageWidget reuses this view, adding a rounded card
 * background to the caller's modifier.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastMessageUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * One text broadcast message: its icon and minute line (on the accent background for goals), the
 * message text and, when it has one, its picture.
 */
@Composable
fun MatchBroadcastMessageView(
    modifier: Modifier = Modifier,
    model: MatchBroadcastMessageUIModel,
) {
    Column(modifier = modifier.padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon and its 5dp gap appear only when eventIconId is non-null; otherwise the
            // indicator text starts at the row's edge.
            model.eventIconId?.let { icon ->
                Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp))
                HorizontalSpace(5.dp)
            }
            Text(
                modifier = if (model.showEventIndicatorTextBackground) {
                    Modifier
                        .background(getColor(ThemeColors.accent), RoundedCornerShape(8.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                } else {
                    Modifier
                },
                text = model.eventIndicatorText,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.bodySemibold,
            )
        }
        // Each optional block has its 8dp spacer inside its own check, so an empty text or image
        // leaves no stray gap.
        if (model.textMessage.isNotEmpty()) {
            VerticalSpace(8.dp)
            Text(text = model.textMessage, color = getColor(ThemeColors.textPrimary), style = AppTypography.bodyRegular)
        }
        if (model.messageImage.isNotEmpty()) {
            VerticalSpace(8.dp)
            // The image fills the width but is capped at 240dp tall. With RemoteImageView's
            // default Fit scaling, it keeps its aspect ratio within that box.
            RemoteImageView(modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp), url = model.messageImage)
        }
    }
}

/** The same message as a card of the match home's broadcast widget. */
@Composable
fun MatchBroadcastMessageWidget(
    modifier: Modifier = Modifier,
    messageUIModel: MatchBroadcastMessageUIModel,
) = MatchBroadcastMessageView(
    modifier = modifier.background(getColor(ThemeColors.cardBackground), RoundedCornerShape(8.dp)),
    model = messageUIModel,
)
