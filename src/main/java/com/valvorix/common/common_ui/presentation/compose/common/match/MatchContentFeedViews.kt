/*
 * Renders two pieces of a match content feed: a bordered, tappable row that shows a title next to
 * a team logo and reports the team id when tapped, and a plain heading text. Both are stateless
 * and draw only from the UI model passed in.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTopPlayersUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchContentFeedTitleUIModel
import compose.AppColors
import compose.AppTypography

@Composable
fun renderMoreContentView(
    model: MatchTopPlayersUiModel,
    onTeamMoreContentClick: (String) -> Unit
) {
    // The modifier order matters: the border is drawn at the outer edge, the tap area and its
    // ripple cover the whole bordered box, and the padding then sits inside both. The border and
    // the click shape use the same 8dp rounding, so the ripple follows the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                AppColors.outlineColor.getColor(),
                RoundedCornerShape(8.dp)
            )
            .clickableWithShape(
                shape = RoundedCornerShape(8.dp),
                onClick = { onTeamMoreContentClick.invoke(model.teamId) }
            )
            .padding(horizontal = 8.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f, fill = false), a long title shrinks and is ellipsized on one line,
        // leaving room for the 4dp gap and the 20dp logo. A short title keeps its natural width,
        // so the centred arrangement holds text and logo together.
        Text(
            text = model.title,
            modifier = Modifier.weight(1f, fill = false),
            color = AppColors.secondaryTextColor.getColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.captionTextStyle
        )
        HorizontalSpace(4.dp)
        RemoteImageView(
            modifier = Modifier.size(20.dp),
            url = model.teamLogo,
            size = ImageSize(20, 20),
            placeholder = R.drawable.ic_image_placeholder
        )
    }
}

@Composable
fun renderTitleView(
    model: MatchContentFeedTitleUIModel,
) {
    // There is no maxLines here, so a long title wraps instead of being cut.
    Text(
        text = model.title,
        color = AppColors.primaryTextColor.getColor(),
        style = AppTypography.titleTextStyle
    )
}
