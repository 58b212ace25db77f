/*
 * Renders a team's financial-comparison card: a title, then a bordered block of two rows. The
 * first row shows positionInTournament with a caption and a remote tournament image. The second
 * row shows either positionInTop5Tournaments or a hidden-value icon when blockedData is set, then
 * a caption and a fixed badge. Taps go out through two callbacks: the tournament image sends
 * tournamentTagId through onTextFieldClick, and the hidden-value icon sends analyticsKey through
 * onTextIconClick. No state is held here; every value is read from the passed item on each
 * composition.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.R as CommonResR
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.compose.resolveColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.model.TeamFinancialComparisonUIModel

import compose.AppTypography
import compose.ThemeColors

/**
 * Both callbacks default to no-ops, so taps do nothing unless the caller supplies handlers. item
 * defaults to previewItem(), so the widget can render without real data.
 */
@Composable
internal fun TeamFinancialComparisonWidget(
    modifier: Modifier = Modifier,
    item: TeamFinancialComparisonUIModel = previewItem(),
    onTextFieldClick: (String) -> Unit = {},
    onTextIconClick: (String) -> Unit = {}
) {
    // Order matters here. The caller's modifier is applied first. The 8dp horizontal padding then
    // insets mainBackground from the edges, and the second padding(8dp) insets the content inside
    // that background.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp)
            .mainBackground(BackgroundMainType.ROUNDED).padding(8.dp)
    ) {
        Text(
            text = item.title,
            color = resolveColor(ThemeColors.textPrimary),
            style = AppTypography.titleStyle)
        VerticalSpacer(16.dp)
        // The 12dp corner radius matches the top corners of the header row's background. The
        // shaded top of the first row therefore follows the border's rounded outline.
        Column(
            modifier = Modifier.fillMaxWidth().border(
                1.dp, resolveColor(ThemeColors.border), RoundedCornerShape(12.dp)
            )
        ) {
            // Only the top corners are rounded. The second row sits directly beneath inside the
            // same bordered Column, so this row's bottom edge stays square.
            Row(
                modifier = Modifier.fillMaxWidth().background(
                    resolveColor(ThemeColors.backgroundSecondary), RoundedCornerShape(
                        topStart = 12.dp, topEnd = 12.dp
                    )
                ).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.positionInTournament,
                    color = resolveColor(ThemeColors.textPrimary),
                    style = AppTypography.valueStyle
                )
                HorizontalSpacer(16.dp)
                // weight(1f) lets the caption fill the width left after the unweighted value text
                // and the 32dp image are measured. This keeps the image at the trailing edge, and
                // a long caption wraps instead of pushing the image out.
                Text(
                    text = stringResource(id = R.string.tag_cost_team_position),
                    modifier = Modifier.weight(1f),
                    color = resolveColor(ThemeColors.textSecondary),
                    style = AppTypography.captionStyle
                )
                HorizontalSpacer(16.dp)
                // Tapping the tournament image reports tournamentTagId through onTextFieldClick, not
                // onTextIconClick; the two callbacks stay split by which row was tapped.
                Icon(
                    Modifier.clickableWithShape(shape = CircleShape) { onTextFieldClick(item.tournamentTagId) },
                    item.tournamentIcon,
                    CommonResR.drawable.ic_team_placeholder
                )
            }
            // This row draws no background of its own, so the card background shows through under
            // the lower half of the bordered block.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When blockedData is true the value is shown as the hidden-value icon instead of
                // positionInTop5Tournaments, and tapping it sends analyticsKey.
                if (item.blockedData) {
                    // contentDescription is null, so accessibility services treat the icon as
                    // decorative even though it is clickable. clipToBounds keeps drawing inside
                    // the 20dp box.
                    Image(
                        painter = painterResource(id = CommonResR.drawable.ic_hidden_value),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).clipToBounds()
                            .clickableWithShape(shape = CircleShape) { onTextIconClick(item.analyticsKey) }
                    )
                } else {
                    Text(
                        text = item.positionInTop5Tournaments,
                        color = resolveColor(ThemeColors.textPrimary),
                        style = AppTypography.valueStyle)
                }
                HorizontalSpacer(16.dp)
                // The caption takes the remaining width through weight(1f), like the caption in
                // the first row, so the badge stays at the trailing edge.
                Text(
                    text = stringResource(id = R.string.tag_cost_visit_tournament),
                    modifier = Modifier.weight(1f),
                    color = resolveColor(ThemeColors.textSecondary),
                    style = AppTypography.captionStyle
                )
                HorizontalSpacer(16.dp)
                // The badge does not depend on item and has no click handler. Its drawable and
                // circular background colour are fixed, and ContentScale.Crop scales the drawable
                // to fill the 32dp box, trimming any overflow.
                Image(
                    painter = painterResource(id = CommonResR.drawable.ic_comparison_badge),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp).background(
                        color = Color(0xFF0052B4),
                        shape = CircleShape
                    ),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * The requested remote size of 32x32 matches the 32dp display size; id is the drawable passed with
 * url to RemoteImageView.
 */
@Composable
private fun Icon(modifier: Modifier = Modifier, url: String, id: Int) {
    // size(32.dp) is chained after the caller's modifier. The clickable circle passed in from the
    // first row therefore wraps the sized image, and the tap area matches the 32dp display size.
    RemoteImageView(
        modifier.size(32.dp),
        url,
        RemoteImageSize(32, 32),
        placeholder = id,
    )
}

// Sample data used when no item is passed in.
private fun previewItem() =
    TeamFinancialComparisonUIModel("121", "Title", "", "", "23", "145", true, "")
