/*
 * Renders a team's popular lineup as a field image with each position's players placed on it, plus
 * a separate legend row. TeamPopularLineupView draws the field as the background of
 * SizedContentBox, reads the field size that SizedContentBox hands to its content, and passes it
 * to one private position view for each entry in positionWithPlayers. Each position view turns the
 * model's relative coordinates into a pixel offset, measures itself after layout and re-centres on
 * the next pass. Clicks on the shirt or on either name label are forwarded upward with that
 * player's tagId.
 */
package com.valvorix.common.common_ui.presentation.compose.common.team

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.size.Dimension
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.SizedContentBox
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.team.TeamLineupSingletons
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupLegendUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupPositionUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupUIModel
import compose.AppTypography
import compose.ThemeColors
import kotlin.math.max

/**
 * FlowRow is an experimental layout API, hence the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TeamPopularLineupLegendView(modifier: Modifier = Modifier, model: TeamPopularLineupLegendUIModel) {
    // Legend items wrap onto new rows when they exceed the width. The two padding calls stack,
    // giving 8dp at the sides, 8dp at the bottom and none at the top.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = TeamLineupSingletons.legendContent,
    )
}

/**
 * positionX and positionY receive the field's width and height in pixels from
 * TeamPopularLineupView, while the model carries the player's relative coordinates on the field.
 */
@Composable
private fun TeamPopularLineupPositionView(
    model: TeamPopularLineupPositionUIModel,
    positionX: Int,
    positionY: Int,
    onNameClick: (Any) -> Unit,
) {
    // The measured size starts at 0, so the first pass places the view's top-left corner at the
    // target point. Once onGloballyPositioned stores the real size, the state change recomposes
    // the view with the centred offset.
    val width: MutableIntState = remember { mutableIntStateOf(0) }
    val height: MutableIntState = remember { mutableIntStateOf(0) }
    // Position scaled to the field size, shifted by half of the measured size to centre the view on it
    val positionXDp: Float = (positionX * model.positionX / 100 - width.intValue / 2).toFloat()
    val positionYDp: Float = (positionX * model.positionY / 50 - height.intValue / 2).toFloat()
    val modifier: Modifier = Modifier
        .width(75.dp)
        .offset(positionXDp.pxToDp(), positionYDp.pxToDp())
        .onGloballyPositioned { coordinates ->
            height.intValue = max(height.intValue, coordinates.size.height)
            // max keeps the largest size seen so far, so a smaller later measurement never pulls
            // the stored size, and with it the offset, back down.
            width.intValue = max(width.intValue, coordinates.size.width)
        }
    // The fixed 75dp width combined with single-line ellipsis means long names are truncated
    // rather than widening the view.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The shirt area spans the full width and uses the same callback and tagId as the name
            // label below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithLightRipple(onClick = { onNameClick(model.mainPlayerOnPosition.tagId) }),
            ) {
                Image(
                    painter = painterResource(DrawableIds.ic_lineup_shirt),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(30.dp)
                        .padding(2.dp),
                    colorFilter = ColorFilter.tint(getColor(ThemeColors.lineupShirt)),
                )
                // The player number is drawn centred on top of the tinted shirt icon.
                Text(
                    text = model.mainPlayerOnPosition.playerNumber,
                    modifier = Modifier.align(Alignment.Center),
                    color = getColor(ThemeColors.lineupShirtNumber),
                    style = AppTypography.lineupLabel,
                )
            }
            VerticalSpace(4.dp)
            Text(
                text = model.mainPlayerOnPosition.name,
                modifier = Modifier
                    .clickableWithLightRipple(onClick = { onNameClick(model.mainPlayerOnPosition.tagId) })
                    .background(getColor(ThemeColors.lineupLabelBackground), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                color = getColor(ThemeColors.lineupLabelText),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.lineupLabel,
            )
            VerticalSpace(4.dp)
            // let returns the Unit from Text, so the 16dp spacer appears only when
            // secondPlayerOnPosition is null, standing in for the missing label. The alternative's
            // label background is the main label's text colour at half alpha.
            model.secondPlayerOnPosition?.let { alternative ->
                Text(
                    text = alternative.name,
                    modifier = Modifier
                        .clickableWithLightRipple(onClick = { onNameClick(alternative.tagId) })
                        .background(
                            getColor(ThemeColors.lineupLabelText).copy(alpha = 0.5f),
                            RoundedCornerShape(4.dp),
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    color = getColor(ThemeColors.lineupSecondaryText),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.lineupLabel,
                )
            } ?: VerticalSpace(16.dp)
        }
    }
}

@Composable
fun TeamPopularLineupView(
    modifier: Modifier = Modifier,
    model: TeamPopularLineupUIModel,
    onTeamLineupPlayerClick: (Any) -> Unit,
) {
    // The outer box fills the width, applies the background chosen by backgroundMainType and
    // leaves an 8dp margin around the field.
    Box(modifier = modifier.fillMaxWidth().applyMainBackground(model.backgroundMainType).padding(8.dp)) {
        SizedContentBox(
            background = {
                Box(modifier = Modifier.align(Alignment.Center)) {
                    // The field image is stretched to full width while FillHeight scales it to the
                    // box height.
                    Image(
                        painter = painterResource(DrawableIds.img_lineup_field),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillHeight,
                    )
                    // The formation badge is drawn in the top-right corner only when a formation
                    // name is present.
                    if (model.formationName.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(8.dp)
                                .background(
                                    getColor(ThemeColors.lineupLabelBackground).copy(alpha = 0.2f),
                                    RoundedCornerShape(4.dp),
                                )
                                .padding(horizontal = 8.dp, vertical = 5.dp),
                        ) {
                            Text(
                                text = model.formationName,
                                modifier = Modifier,
                                color = getColor(ThemeColors.lineupSecondaryText),
                                style = AppTypography.lineupTitle,
                            )
                        }
                    }
                }
            },
        ) { fieldSize ->
            val density = LocalDensity.current
            // Only a Dimension.Pixels size yields a number. Any other Dimension falls back to 0,
            // and then every position offset reduces to minus half of that view's measured size.
            val fieldWidth = (fieldSize.width as? Dimension.Pixels)?.px ?: 0
            val fieldHeight = (fieldSize.height as? Dimension.Pixels)?.px ?: 0
            // Every position gets its own view with the same field size and click callback.
            model.positionWithPlayers.forEach { position ->
                TeamPopularLineupPositionView(position, fieldWidth, fieldHeight, onTeamLineupPlayerClick)
            }
        }
    }
}
