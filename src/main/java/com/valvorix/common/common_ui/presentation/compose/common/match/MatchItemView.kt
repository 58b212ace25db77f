/*
 * Renders one match teaser card as a ConstraintLayout. The card has a header of tournament name,
 * status and date beside a favorite toggle, a centred score box with an optional penalty box under
 * it, team icons and names on either side of the scores, and an optional betting odds strip. Every
 * visible part is chosen by flags and values already prepared on MatchTeaserUIModel, and the view
 * keeps no state of its own. Taps leave through three callbacks: the card passes the match id, the
 * star passes the whole model, and the odds strip passes nothing. TeamIcon is a private helper
 * that draws each team logo at a fixed size.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import compose.AppTypography
import compose.ThemeColors
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.extensions.toBorderItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel

@Composable
fun MatchItemView(
    modifier: Modifier = Modifier,
    model: MatchTeaserUIModel,
    onMatchClick: (String) -> Unit,
    onFavoriteClick: (MatchTeaserUIModel) -> Unit,
    onMatchBettingOddsClick: () -> Unit
) {
    // The border type comes from the same backgroundMainType that sets the card background, so the
    // fill and the border always follow one value.
    val borderItemType = model.backgroundMainType.toBorderItem()
    val borderColor = ThemeColors.divider.getColor()
    val borderWidth = 1.dp
    val cornerRadius = 12.dp

    // These are local functions rather than lambdas so they can be passed as function references
    // to clickableWithNoEffect. Each one reads the model given in the current composition.
    fun invokeMatchClick() {
        onMatchClick(model.matchId)
    }

    fun invokeFavoriteClick() {
        onFavoriteClick(model)
    }

    // Background, border and click handling are chained before both paddings, so they act on the
    // card's outer bounds. The insets of 8 dp at the sides, 12 dp on top and 8 dp at the bottom
    // only move the content inward.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .applyMainBackground(model.backgroundMainType)
            .drawBorder(borderItemType, borderColor, borderWidth, cornerRadius)
            .clickableWithNoEffect(onClick = ::invokeMatchClick)
            .padding(horizontal = 8.dp)
            .padding(top = 12.dp, bottom = 8.dp)
    ) {
        // All references are created up front, including those for elements composed only when a
        // flag is set. This lets constraints and conditional branches name them in any order.
        val (
            headerStart, favoriteIcon, tournamentName, dateDivider, date, statusDivider, status,
            scoreBox, additionalScoreBox, teamHomeIcon, teamAwayIcon, teamHome, teamAway, bettingOdds
        ) = createRefs()

        // The star anchors the header: it is pinned to the top end, and every header text centres
        // vertically between its top and bottom. The click comes before the 5 dp padding, so the
        // whole 32 dp square reacts to taps while the drawable fills only the inner 22 dp (32 − 2
        // × 5).
        Image(
            painter = painterResource(
                if (model.favoriteSelected) R.drawable.ic_favorite_selected else R.drawable.ic_favorite_unselected
            ),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickableWithNoEffect(onClick = ::invokeFavoriteClick)
                .padding(5.dp)
                .constrainAs(favoriteIcon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
        )

        // The tournament name is drawn only when showTournamentName is set. It is centred on the
        // star's height like the other header texts.
        if (model.showTournamentName) {
            Text(
                text = model.tournamentName,
                modifier = Modifier
                    .constrainAs(tournamentName) {
                        start.linkTo(headerStart.start)
                        top.linkTo(favoriteIcon.top)
                        bottom.linkTo(favoriteIcon.bottom)
                    },
                color = ThemeColors.secondaryText.getColor(),
                style = AppTypography.caption
            )
        }
        // The divider before the status is added only when a tournament name precedes it. With the
        // status alone, no separator is drawn.
        if (model.showStatus) {
            if (model.showTournamentName) {
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(8.dp)
                        .background(ThemeColors.divider.getColor())
                        .constrainAs(statusDivider) {
                            start.linkTo(tournamentName.end, margin = 8.dp)
                            top.linkTo(favoriteIcon.top)
                            bottom.linkTo(favoriteIcon.bottom)
                        }
                )
            }
            Text(
                text = model.statusText,
                modifier = Modifier
                    .constrainAs(status) {
                        start.linkTo(statusDivider.end, margin = 8.dp)
                        top.linkTo(favoriteIcon.top)
                        bottom.linkTo(favoriteIcon.bottom)
                    },
                color = model.statusTextColor.getColor(),
                style = AppTypography.caption
            )
        }
        if (model.showDate) {
            // The date follows the status, or the tournament name when no status is shown
            val dateDividerAnchor = when {
                model.showStatus -> status
                model.showTournamentName -> tournamentName
                else -> null
            }
            // A divider is needed when anything comes before the date. For example, with showDate
            // true and the other two flags false, no divider is composed and the date starts 8 dp
            // from the parent start.
            val isShowDateDivider = model.showTournamentName || model.showStatus
            if (isShowDateDivider) {
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(8.dp)
                        .background(ThemeColors.divider.getColor())
                        .constrainAs(dateDivider) {
                            // Whenever this divider is composed, showStatus or showTournamentName
                            // is true, so dateDividerAnchor is non-null here. The parent.start
                            // fallback only satisfies the nullable type.
                            start.linkTo(dateDividerAnchor?.end ?: parent.start, margin = 8.dp)
                            top.linkTo(favoriteIcon.top)
                            bottom.linkTo(favoriteIcon.bottom)
                        }
                )
            }
            val dateAnchor = if (isShowDateDivider) dateDivider else null
            Text(
                text = model.date,
                modifier = Modifier
                    .constrainAs(date) {
                        // With fillToConstraints and its end linked to the star's start, the date
                        // takes exactly the width left in the header. A long date is then cut to
                        // one ellipsized line instead of running under the star.
                        width = Dimension.fillToConstraints
                        start.linkTo(dateAnchor?.end ?: parent.start, margin = 8.dp)
                        top.linkTo(favoriteIcon.top)
                        bottom.linkTo(favoriteIcon.bottom)
                        end.linkTo(favoriteIcon.start)
                    },
                color = ThemeColors.secondaryText.getColor(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption
            )
        }

        // The score box is a fixed 64 × 34 dp and is centred across the card by linking both edges
        // to the parent. It sits 12 dp below the star, so it never overlaps the header row.
        Box(
            modifier = Modifier
                .size(64.dp, 34.dp)
                .background(model.scoreContainerColor.getColor(), RoundedCornerShape(8.dp))
                .constrainAs(scoreBox) {
                    top.linkTo(favoriteIcon.bottom, margin = 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // The home and away scores are each 32 dp wide, pinned to the start and end. Together
            // they split the 64 dp box into two exact halves, and each value is centred in its
            // half.
            if (model.showScore) {
                Text(
                    text = model.homeTotalScore,
                    modifier = Modifier
                        .width(32.dp)
                        .align(Alignment.CenterStart),
                    color = ThemeColors.scoreText.getColor(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.score
                )
            }
            // When the model supplies a central icon resource, a 24 dp image sits between the
            // scores. Otherwise a thin 1 × 8 dp separator is drawn there. Either one is shown even
            // when showScore hides the numbers.
            if (model.scoreCentralIconResId != null) {
                Image(
                    painter = painterResource(model.scoreCentralIconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp)
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(8.dp)
                        .width(1.dp)
                        .background(colorResource(R.color.score_separator))
                )
            }
            if (model.showScore) {
                Text(
                    text = model.awayTotalScore,
                    modifier = Modifier
                        .width(32.dp)
                        .align(Alignment.CenterEnd),
                    color = ThemeColors.scoreText.getColor(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.score
                )
            }
        }
        // The penalty box copies the score box's size and centring and sits 4 dp under it. It
        // shows the home and away penalty scores in 32 dp halves with a fixed label in the middle.
        if (model.showPenaltyScore) {
            Box(
                modifier = Modifier
                    .size(64.dp, 34.dp)
                    .background(model.penaltyScoreContainerColor.getColor(), RoundedCornerShape(8.dp))
                    .constrainAs(additionalScoreBox) {
                        top.linkTo(scoreBox.bottom, margin = 4.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                Text(
                    text = model.homePenaltyScore,
                    modifier = Modifier
                        .width(32.dp)
                        .align(Alignment.CenterStart),
                    color = ThemeColors.scoreText.getColor(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.score
                )
                Text(
                    text = stringResource(StringsR.string.additional_score_label),
                    modifier = Modifier.align(Alignment.Center),
                    color = ThemeColors.scoreText.getColor(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.scoreLabel
                )
                Text(
                    text = model.awayPenaltyScore,
                    modifier = Modifier
                        .width(32.dp)
                        .align(Alignment.CenterEnd),
                    color = ThemeColors.scoreText.getColor(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.score
                )
            }
        }
        // Each team icon sits 8 dp outside the score box. Its vertical span runs from the score
        // box top to the bottom of the penalty box when one is shown, or of the score box
        // otherwise. This centres the icon on the whole score column.
        TeamIcon(
            modifier = Modifier
                .constrainAs(teamHomeIcon) {
                    end.linkTo(scoreBox.start, margin = 8.dp)
                    top.linkTo(scoreBox.top)
                    if (model.showPenaltyScore)
                        bottom.linkTo(additionalScoreBox.bottom)
                    else
                        bottom.linkTo(scoreBox.bottom)
                },
            url = model.homeTeamIcon
        )
        TeamIcon(
            modifier = Modifier
                .constrainAs(teamAwayIcon) {
                    start.linkTo(scoreBox.end, margin = 8.dp)
                    top.linkTo(scoreBox.top)
                    if (model.showPenaltyScore)
                        bottom.linkTo(additionalScoreBox.bottom)
                    else
                        bottom.linkTo(scoreBox.bottom)
                },
            url = model.awayTeamIcon
        )
        // The home name fills the space from the parent start to 8 dp before the home icon. End
        // alignment makes short names sit against the icon, and long names wrap to two lines and
        // then ellipsize. Its vertical links match the icons, so the name centres on the same
        // column.
        Text(
            text = model.homeTeamName,
            modifier = Modifier
                .constrainAs(teamHome) {
                    linkTo(start = parent.start, end = teamHomeIcon.start, endMargin = 8.dp, bias = 1f)
                    width = Dimension.fillToConstraints
                    top.linkTo(scoreBox.top)
                    if (model.showPenaltyScore)
                        bottom.linkTo(additionalScoreBox.bottom)
                    else
                        bottom.linkTo(scoreBox.bottom)
                },
            color = ThemeColors.primaryText.getColor(),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.body
        )
        // This mirrors the home name. It fills from 8 dp after the away icon to the parent end,
        // with start alignment so the text hugs the icon.
        Text(
            text = model.awayTeamName,
            modifier = Modifier
                .constrainAs(teamAway) {
                    linkTo(start = teamAwayIcon.end, end = parent.end, startMargin = 8.dp, bias = 0f)
                    width = Dimension.fillToConstraints
                    top.linkTo(scoreBox.top)
                    if (model.showPenaltyScore)
                        bottom.linkTo(additionalScoreBox.bottom)
                    else
                        bottom.linkTo(scoreBox.bottom)
                },
            color = ThemeColors.primaryText.getColor(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.body
        )
        // The odds strip is shown only when showBettingSection is set. A tap on it calls
        // onMatchBettingOddsClick with no arguments. The click sits before the 4 dp padding, so
        // the padded edge is tappable too.
        if (model.showBettingSection) {
            Row(
                modifier = Modifier
                    .background(ThemeColors.oddsBlockBackground.getColor(), RoundedCornerShape(8.dp))
                    .clickableWithNoEffect(
                        onClick = { onMatchBettingOddsClick() }
                    )
                    .padding(4.dp)
                    .constrainAs(bettingOdds) {
                        // The strip goes 8 dp below whichever score box is lowest. Its bottom
                        // links to the parent bottom, which keeps it inside the card's height.
                        if (model.showPenaltyScore)
                            top.linkTo(additionalScoreBox.bottom, margin = 8.dp)
                        else
                            top.linkTo(scoreBox.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                // The three odds cells share one background, padding and style, and 4 dp spacers
                // separate them. Each cell's width comes from its own text plus 18 dp padding on
                // each side, so the strip's width depends on the strings in the model.
                Text(
                    text = model.bettingHomeWin,
                    modifier = Modifier
                        .background(ThemeColors.oddsItemBackground.getColor(), RoundedCornerShape(4.dp))
                        .padding(horizontal = 18.dp, vertical = 1.dp),
                    color = ThemeColors.secondaryText.getColor(),
                    style = AppTypography.body
                )
                HorizontalSpacer(4.dp)
                Text(
                    text = model.bettingDraw,
                    modifier = Modifier
                        .background(ThemeColors.oddsItemBackground.getColor(), RoundedCornerShape(4.dp))
                        .padding(horizontal = 18.dp, vertical = 1.dp),
                    color = ThemeColors.secondaryText.getColor(),
                    style = AppTypography.body
                )
                HorizontalSpacer(4.dp)
                Text(
                    text = model.bettingAwayWin,
                    modifier = Modifier
                        .background(ThemeColors.oddsItemBackground.getColor(), RoundedCornerShape(4.dp))
                        .padding(horizontal = 18.dp, vertical = 1.dp),
                    color = ThemeColors.secondaryText.getColor(),
                    style = AppTypography.body
                )
            }
        }
    }
}

/**
 * The fixed 32 dp size is chained after the caller's modifier, so the caller's layout constraints
 * stay while the icon's size cannot be changed from outside. The same 32 × 32 values are passed to
 * RemoteImage as a RemoteImageSize, together with the team placeholder drawable.
 */
@Composable
private fun TeamIcon(
    modifier: Modifier = Modifier,
    url: String
) {
    RemoteImage(
        modifier.size(32.dp),
        url,
        RemoteImageSize(32, 32),
        R.drawable.ic_team_placeholder
    )
}
