/*
 * Draws the parts of a match statistics widget: one stat row with home and away values around a
 * centred title and two proportional bars, a team header with clickable logos and card tallies,
 * and a card icon with an optional count. MatchStatisticsWidgetTeams calls
 * MatchStatisticsWidgetTeamsCard once for each positive card tally, and the away side's order
 * mirrors the home side's. Both widgets extend the caller's modifier with the model's main
 * background and 8 dp padding. No state is kept: everything comes from the passed UI models and
 * the click callback.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.ImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.customClickable
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsTeamsUIModel

import compose.AppTypography
import compose.ThemeColors

/**
 * Shows the home and away value texts exactly as the model gives them, with the bars below sized
 * from the model's own percentage fields rather than from the texts.
 */
@Composable
fun MatchStatisticsWidgetItem(
    modifier: Modifier = Modifier,
    item: MatchStatisticsItemUIModel,
) {
    Column(
        modifier = modifier
            .applyMainBackground(item.backgroundMainType)
            .padding(8.dp),
    ) {
        Row {
            Text(
                text = item.homeValueText,
                style = AppTypography.statValue(),
                color = ThemeColors.textPrimary().getColor(),
            )
            // Weight 1f gives the title all the width left after the two value texts take their
            // natural width, so it stays centred between them and wraps if it is long.
            Text(
                text = item.statName,
                modifier =
                    Modifier
                        .weight(1f),
                style = AppTypography.statTitle(),
                color = ThemeColors.textPrimary().getColor(),
                textAlign = TextAlign.Center,
            )
            Text(
                text = item.awayValueText,
                style = AppTypography.statValue(),
                color = ThemeColors.textPrimary().getColor(),
            )
        }
        // A 5 dp high track 16 dp below the numbers. The bars are Spacers that fill this height
        // and share its width by weight.
        Row(
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .height(5.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Compose rejects a weight of zero or less, so a bar is added only when its share is
            // positive. When one bar is missing, the other fills the whole row.
            if (item.homePercentage > 0f) {
                // Weights are relative, so the two shares need not sum to 1: 0.3 and 0.3 would
                // split the width evenly, just as 0.5 and 0.5 would.
                Spacer(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .weight(item.homePercentage)
                            .background(
                                color = ThemeColors.homeTeamColor().getColor(),
                                shape = RoundedCornerShape(size = 4.dp),
                            ),
                )
            }
            // With a homePercentage of 0.6, the bars get weights 0.6 and 0.4. They split the width left
            // after the 4 dp gap 60 to 40.
            if (item.awayPercentage > 0f) {
                // The away bar is weighted by its own share
                Spacer(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .weight(item.awayPercentage)
                            .background(
                                color = ThemeColors.awayTeamColor().getColor(),
                                shape = RoundedCornerShape(size = 4.dp),
                            ),
                )
            }
        }
    }
}

/**
 * Tapping a team logo passes that team's id from the model to onTeamClick.
 */
@Composable
fun MatchStatisticsWidgetTeams(
    modifier: Modifier = Modifier,
    model: MatchStatisticsTeamsUIModel,
    onTeamClick: (id: String) -> Unit,
) {
    Row(
        modifier =
            modifier
                .applyMainBackground(model.backgroundMainType)
                .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip, size and customClickable are chained in that order, so the tap area is the 32 dp
        // logo box with rounded corners.
        ImageView(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .size(32.dp)
                    .customClickable { onTeamClick.invoke(model.homeTeamId) },
            url = model.homeTeamLogo,
            size = RemoteImageSize(32, 32),
            placeholder = DrawableIds.teamLogoPlaceholder,
        )
        // A zero count shows no card. A count of one shows only the icon, since
        // MatchStatisticsWidgetTeamsCard draws the number only above one.
        if (model.homeYellowCardsNumber > 0) {
            MatchStatisticsWidgetTeamsCard(
                count = model.homeYellowCardsNumber,
                color = ThemeColors.firstCardColor().getColor(),
            )
        }
        if (model.homeRedCardsNumber > 0) {
            MatchStatisticsWidgetTeamsCard(
                count = model.homeRedCardsNumber,
                color = ThemeColors.secondCardColor().getColor(),
            )
        }
        // This weighted Spacer takes all the free width, pushing the home group to the start and
        // the away group to the end.
        Spacer(modifier = Modifier.weight(1f))
        // On the away side red comes before yellow, so each yellow card sits next to its own
        // team's logo, as on the home side.
        if (model.awayRedCardsNumber > 0) {
            MatchStatisticsWidgetTeamsCard(
                count = model.awayRedCardsNumber,
                color = ThemeColors.secondCardColor().getColor(),
            )
        }
        if (model.awayYellowCardsNumber > 0) {
            MatchStatisticsWidgetTeamsCard(
                count = model.awayYellowCardsNumber,
                color = ThemeColors.firstCardColor().getColor(),
            )
        }
        ImageView(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .size(32.dp)
                    .customClickable { onTeamClick.invoke(model.awayTeamId) },
            url = model.awayTeamLogo,
            size = RemoteImageSize(32, 32),
            placeholder = DrawableIds.teamLogoPlaceholder,
        )
    }
}

/**
 * Draws a 16 dp card icon tinted with the given color. A null contentDescription makes
 * accessibility services skip the icon. Callers only pass positive counts.
 */
@Composable
fun MatchStatisticsWidgetTeamsCard(
    count: Int,
    color: Color,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = DrawableIds.cardIcon),
            contentDescription = null,
            modifier =
                Modifier
                    .size(16.dp),
            tint = color,
        )
        // With a count of 3 the row shows the icon, then "3" with 2 dp of padding on each side.
        // With a count of 1 only the icon shows.
        if (count > 1) {
            Text(
                text = count.toString(),
                modifier = Modifier.padding(horizontal = 2.dp),
                style = AppTypography.counter(),
                color = ThemeColors.textPrimary().getColor(),
            )
        }
    }
}
