/*
 * Composables that draw single rows of a match screen: the penalty shootout head and its rounds,
 * the betting odds, an information line of the squad block and a lineup player. Each one reads
 * only its UI model and keeps no state of its own. Most of them draw a full-width Row or Text
 * whose background shape comes from applyMainBackground. Taps are passed out through callbacks,
 * such as tag ids or the model's own ad action, so the caller decides what opens.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableSingle
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBettingOddsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutLineUIModel
import compose.AppTypography
import compose.ThemeColors

/** The penalty shootout block's head: both teams' logos; a tap opens that team's tag. */
@Composable
fun PenaltyShootoutHeader(
    modifier: Modifier = Modifier,
    model: PenaltyShootoutHeaderUIModel,
    onTagClick: (String) -> Unit,
) {
    // SpaceBetween puts the home logo at the start and the away logo at the end, with nothing
    // between them. The TOP_ROUNDED background is fixed here rather than taken from the model.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.TOP_ROUNDED)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Each logo is a 32dp tap target that sends its own team's tag id. Any tag id in the model
        // is forwarded as it is.
        RemoteImage(modifier = Modifier.size(32.dp).clickableSingle { onTagClick(model.homeTagId) }, url = model.homeIcon)
        RemoteImage(modifier = Modifier.size(32.dp).clickableSingle { onTagClick(model.awayTagId) }, url = model.awayIcon)
    }
}

/** One round of the shootout: the two takers, their results and the running score. */
@Composable
fun PenaltyShootoutLine(
    modifier: Modifier = Modifier,
    model: PenaltyShootoutLineUIModel,
    onTagClick: (String) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both player names take weight 1f, so they split the width left by the icons and score in
        // equal shares. When no data is available, the name falls back to an empty string, which
        // still fills its share of the row.
        Text(
            text = if (model.homeDataAvailable) model.homePlayerName else "",
            modifier = Modifier.weight(1f).clickableSingle { onTagClick(model.homePlayerTagId) },
            color = getColor(ThemeColors.textPrimary),
            style = AppTypography.body,
        )
        // A null result icon draws nothing and reserves no space, so the score moves toward that
        // side.
        model.homeResultIcon?.let { Image(painter = painterResource(it), contentDescription = null) }
        Text(
            text = model.lineScore,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = getColor(ThemeColors.textPrimary),
            style = AppTypography.bodyBold,
        )
        model.awayResultIcon?.let { Image(painter = painterResource(it), contentDescription = null) }
        // TextAlign.End mirrors the home name, so the away name sits against the row's end edge.
        Text(
            text = if (model.awayDataAvailable) model.awayPlayerName else "",
            modifier = Modifier.weight(1f).clickableSingle { onTagClick(model.awayPlayerTagId) },
            color = getColor(ThemeColors.textPrimary),
            style = AppTypography.body,
            textAlign = TextAlign.End,
        )
    }
    // The divider is a sibling of the Row, not part of it, so it falls outside the row's
    // background. Where it lands depends on the parent layout; in a Column it sits under the row
    // as a 1dp line.
    if (model.hasBottomLine) {
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(getColor(ThemeColors.divider)))
    }
}

/** The home, draw and away odds; with an ad, the bookmaker's image opens its page. */
@Composable
fun MatchBettingOddsWidget(model: MatchBettingOddsUIModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The three strings are drawn as given and always in the order home, draw, away.
        // SpaceBetween spreads them and the optional ad image evenly across the row.
        listOf(model.bettingHomeWin, model.bettingDraw, model.bettingAwayWin).forEach { odds ->
            Text(text = odds, color = getColor(ThemeColors.textPrimary), style = AppTypography.bodyBold)
        }
        // onClickAd is nullable; when it is null, the tap on the image does nothing.
        if (model.showAd) {
            RemoteImage(
                modifier = Modifier.width(64.dp).height(24.dp).clickableSingle { model.onClickAd?.invoke() },
                url = model.image,
            )
        }
    }
}

/** An information row of the squad block. */
@Composable
fun MatchSquadInfoView(model: MatchSquadInfoUIModel) {
    // The background is always FLAT and the text uses the secondary colour, whatever the model
    // holds besides its text.
    Text(
        text = model.text,
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.FLAT)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = getColor(ThemeColors.textSecondary),
        style = AppTypography.body,
    )
}

/** A player of the lineup that started the previous match. */
@Composable
fun MatchPlayersStartInPrevMatchView(modifier: Modifier = Modifier, model: MatchLineupPlayerUiModel) {
    // The model's photoType is passed to applyMainBackground as the background kind. The caller's
    // modifier is applied first, before the width, background and padding.
    Text(
        text = model.name,
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.photoType)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = getColor(ThemeColors.textPrimary),
        style = AppTypography.body,
    )
}
