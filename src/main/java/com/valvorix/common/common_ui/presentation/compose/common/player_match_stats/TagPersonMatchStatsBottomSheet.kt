/*
 * Renders a modal bottom sheet with one person's stats for a match, built from a list of render
 * items that the caller prepares. The sheet composable walks the items in a lazy list and sends
 * each one, by its type, to a row composable: a match header, a player divider row, stat group
 * headers and tables, an empty-state view or a spacer. The header uses constraint references to
 * place team names, a score box, an optional secondary score box, team crests, status and date, so
 * that the crests and captions line up with the score boxes. Taps on the header and on the close
 * icon go back to the caller through callbacks.
 */
package com.valvorix.common.common_ui.presentation.compose.common.player_match_stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatsEmptyItemView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatGroupHeader
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatGroupItem
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTableUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.EmptyPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PersonMatchStatsBottomSheetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PersonStatsBottomSheetPlayerItemUIModel

import compose.AppTypography
import compose.ThemeColors

/**
 * Shows the sheet only while the item list is non-empty, so it stays on screen until the caller
 * empties the list or stops composing this function. Both the system dismiss request and the close
 * icon simply call onBottomSheetDismiss. Taps on the match header pass the header's match id to
 * onBottomSheetMatchClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonMatchStatsBottomSheet(
    renderItems: ViewRenderItems,
    onBottomSheetDismiss:()->Unit,
    onBottomSheetMatchClick:(String)->Unit
){
    var showSheet by remember { mutableStateOf(false) }
    // An empty item list composes nothing at all, not even an empty sheet.
    if (renderItems.items.isNotEmpty()){
        BoxWithConstraints {
            // maxHeight is the pixel height allowed by the parent's constraints, read outside the
            // sheet; the Box inside the sheet converts it back to dp to get a fixed content
            // height.
            val maxHeightPx = constraints.maxHeight
            ModalBottomSheet(
                onDismissRequest = {
                    showSheet = false
                    onBottomSheetDismiss.invoke()
                },
                containerColor = themeColor(ThemeColors.sheetBackground)
            ){
                // A fixed height gives the lazy list a bounded area to scroll in. It also gives
                // the close icon, which is drawn later in this same Box, a top end corner to align
                // to.
                Box (
                    modifier = Modifier.height(with(LocalDensity.current) { maxHeightPx.toDp() })
                ) {
                    LazyColumn (
                        modifier = Modifier,
                        contentPadding = PaddingValues(bottom = 16.dp)
                    ) {
                        // Keys come from itemId, so ids must be unique within the list, because
                        // Compose's lazy list rejects duplicate keys at runtime. Stable keys also
                        // keep each row's state attached to its item when the list changes.
                        items(
                            renderItems.items,
                            key = { it.itemId }
                        ) { item ->
                            when(item){
                                is PersonMatchStatsBottomSheetHeaderUIModel -> {
                                    PersonMatchStatsBottomSheetHeaderView(
                                        Modifier.padding(horizontal = 8.dp, vertical = 32.dp),
                                        item,
                                        onBottomSheetMatchClick
                                    )
                                }
                                is PersonStatsBottomSheetPlayerItemUIModel -> {
                                    PersonStatsBottomSheetPlayerItemView(item)
                                }
                                is MatchStatsTitleUIModel -> MatchPlayerStatGroupItem(
                                    Modifier.padding(horizontal = 8.dp), item
                                )
                                is MatchStatsTableUIModel -> MatchPlayerStatGroupHeader(
                                    Modifier.padding(horizontal = 8.dp), item
                                )
                                is EmptyPlayerStatsUIModel -> {
                                    MatchPlayerStatsEmptyItemView()
                                }
                                is VerticalSpaceUIModel -> {
                                    // sizeDp is a plain number that is turned into dp here, so 12
                                    // gives a 12dp gap. Item types not listed in this when fall
                                    // into the else branch and draw nothing, but they still occupy
                                    // their key.
                                    VerticalSpace(item.sizeDp.dp)
                                }
                                else -> Unit
                            }
                        }
                    }

                    // Drawn after the list in the same Box, so it sits on top of the list at the
                    // top end corner, and its own sheet-coloured background keeps it readable over
                    // scrolled rows. A tap only calls onBottomSheetDismiss and does not hide the
                    // sheet by itself.
                    Icon(
                        painter = painterResource(id = DrawableIds.ic_close),
                        contentDescription = "Close",
                        tint = themeColor(ThemeColors.iconTint),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(14.dp)
                            .background(
                                color = themeColor(ThemeColors.sheetBackground),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .clickableWithLightRipple(shape = RoundedCornerShape(4.dp)) {
                                onBottomSheetDismiss.invoke()
                            }
                    )
                }
            }
        }
    }
}


/**
 * Lays out the match header: team names stacked at the start, the score box to their right and
 * centred vertically, an optional secondary score box beside it, team crests above and below the
 * score, and status and date text aligned to the same column. A tap anywhere on the header calls
 * onMatchClick with model.matchId.
 */
@Composable
fun PersonMatchStatsBottomSheetHeaderView(
    modifier: Modifier = Modifier,
    model: PersonMatchStatsBottomSheetHeaderUIModel,
    onMatchClick:(String)->Unit
){
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickableWithLightRipple { onMatchClick.invoke(model.matchId) },
    ) {
        // Destructuring createRefs gives one reference for each child that takes part in the
        // constraints. The background Box below has no reference and is not constrained.
        val (
            homeTeamName,
            dash,
            awayTeamName,
            score,
            secondaryScore,
            homeTeamIcon,
            awayTeamIcon,
            status,
            date
        ) = createRefs()
        // Declared first so it is drawn beneath every other child, filling the layout's measured
        // size as the header background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = themeColor(ThemeColors.headerBackground))
        )
        Text(
            text = model.homeTeamName,
            modifier = Modifier
                .constrainAs(homeTeamName) {
                    top.linkTo(parent.top)
                },
            color = themeColor(ThemeColors.textPrimary),
            style = AppTypography.body
        )
        if (model.showScore) {
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .height(8.dp)
                    .background(color = themeColor(ThemeColors.divider))
                    .constrainAs(dash) {
                        top.linkTo(homeTeamName.bottom, margin = 8.dp)
                    }
            )
        }
        // Linked 8dp below the dash. When the dash is shown, the 8dp margin, the 8dp dash and this
        // 8dp margin put the away name 24dp below the bottom of the home name; without it, 8dp below.
        Text(
            text = model.awayTeamName,
            modifier = Modifier
                .constrainAs(awayTeamName) {
                    top.linkTo(if (model.showScore) dash.bottom else homeTeamName.bottom, margin = 8.dp)
                },
            color = themeColor(ThemeColors.textPrimary),
            style = AppTypography.body
        )
        // The score box is fixed at 64x32dp and split into two 32dp halves: the home score at the
        // start, the away score at the end, and the icon or divider centred between them. Its top
        // and bottom links to the parent centre it vertically, and it starts 12dp after the end of
        // the away team name.
        Box(
            modifier = Modifier
                .size(64.dp, 32.dp)
                .background(
                    color = themeColor(model.scoreContainerColor),
                    shape = RoundedCornerShape(8.dp)
                )
                .constrainAs(score) {
                    start.linkTo(awayTeamName.end, margin = 12.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            // showStatusDivider controls both numbers separately from showScore; when it is false,
            // only the centre icon or divider stays in the box.
            if (model.showStatusDivider) {
                Text(
                    text = model.homeTotalScore,
                    modifier = Modifier
                        .width(32.dp)
                        .align(Alignment.CenterStart),
                    color = themeColor(ThemeColors.scoreText),
                    textAlign = TextAlign.Center,
                    style = AppTypography.score
                )
            }
            // Without a score icon a thin divider is drawn in the middle
            model.scoreCentralIconResId?.let { iconRes ->
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp)
                )
            } ?: Spacer(
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(8.dp)
                    .width(1.dp)
                    .background(color = colorResource(id = ColorIds.score_divider))
            )
            if (model.showStatusDivider) {
                Text(
                    text = model.awayTotalScore,
                    modifier = Modifier
                        .width(32.dp)
                        .align(Alignment.CenterEnd),
                    color = themeColor(ThemeColors.scoreText),
                    textAlign = TextAlign.Center,
                    style = AppTypography.score
                )
            }
        }
        // The secondary box reuses the score box's 64x32dp size and its two 32dp halves, starts
        // 4dp after the score box, and shows a fixed string-resource label in the middle.
        if (model.showPenaltyScore) {
            Box(
                modifier = Modifier
                    .size(64.dp, 32.dp)
                    .background(
                        color = themeColor(model.penaltyScoreContainerColor),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .constrainAs(secondaryScore) {
                        start.linkTo(score.end, margin = 4.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                Text(
                    text = model.homePenaltyScore,
                    modifier = Modifier
                        .width(32.dp)
                        .align(Alignment.CenterStart),
                    color = themeColor(ThemeColors.scoreText),
                    textAlign = TextAlign.Center,
                    style = AppTypography.score
                )
                Text(
                    text = stringResource(id = StringResourceIds.secondary_score_label),
                    modifier = Modifier.align(Alignment.Center),
                    color = themeColor(ThemeColors.scoreText),
                    textAlign = TextAlign.Center,
                    style = AppTypography.scoreLabel
                )
                Text(
                    text = model.awayPenaltyScore,
                    modifier = Modifier
                        .width(32.dp)
                        .align(Alignment.CenterEnd),
                    color = themeColor(ThemeColors.scoreText),
                    textAlign = TextAlign.Center,
                    style = AppTypography.score
                )
            }
        }
        // The crest has a fixed width and is linked at both start and end, so it is centred over
        // the span between those edges. Without the secondary box the span is 64dp, so the 32dp
        // crest starts 16dp from score.start. With it the span is 64 + 4 + 64 = 132dp, so the
        // crest starts 50dp in, centred over both boxes.
        TeamIcon(
            modifier = Modifier
                .constrainAs(homeTeamIcon) {
                    // The bottom edge sits 8dp above the score box, which puts the home crest
                    // above the score and the away crest below it.
                    bottom.linkTo(score.top, margin = 8.dp)
                    start.linkTo(score.start)
                    if (model.showPenaltyScore) {
                        end.linkTo(secondaryScore.end)
                    } else {
                        end.linkTo(score.end)
                    }
                },
            name = model.homeTeamIcon,
        )
        // Mirrors the home crest below the score box, using the same horizontal span rule.
        TeamIcon(
            modifier = Modifier
                .constrainAs(awayTeamIcon) {
                    top.linkTo(score.bottom, margin = 8.dp)
                    start.linkTo(score.start)
                    if (model.showPenaltyScore) {
                        end.linkTo(secondaryScore.end)
                    } else {
                        end.linkTo(score.end)
                    }
                },
            name = model.awayTeamIcon,
        )
        // Chained between the parent top and the home crest with bias 1, so the text is pushed
        // down to sit 8dp above the crest instead of at the top. fillToConstraints makes it
        // exactly as wide as the score column span, and End alignment keeps short text flush with
        // the right edge.
        Text(
            text = model.statusText,
            modifier = Modifier
                .constrainAs(status) {
                    linkTo(
                        top = parent.top,
                        bottom = homeTeamIcon.top,
                        bottomMargin = 8.dp,
                        bias = 1f
                    )
                    width = Dimension.fillToConstraints
                    start.linkTo(score.start)
                    if (model.showPenaltyScore) {
                        end.linkTo(secondaryScore.end)
                    } else {
                        end.linkTo(score.end)
                    }
                },
            color = themeColor(model.statusTextColor),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.caption
        )
        // Mirrors the status text: bias 0 pins it 8dp under the away crest, and Start alignment
        // keeps it flush with score.start. Longer text wraps to two lines and then ends in an
        // ellipsis.
        Text(
            text = model.date,
            modifier = Modifier
                .constrainAs(date) {
                    linkTo(
                        top = awayTeamIcon.bottom,
                        bottom = parent.bottom,
                        topMargin = 8.dp,
                        bias = 0f
                    )
                    width = Dimension.fillToConstraints
                    start.linkTo(score.start)
                    if (model.showPenaltyScore) {
                        end.linkTo(secondaryScore.end)
                    } else {
                        end.linkTo(score.end)
                    }
                },
            color = themeColor(ThemeColors.textSecondary),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.caption
        )
    }
}


/**
 * Draws a full-width 1dp divider and, below it, the title with 8dp padding. An empty title leaves
 * only the divider, so the row is 1dp tall.
 */
@Composable
fun PersonStatsBottomSheetPlayerItemView(model: PersonStatsBottomSheetPlayerItemUIModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = themeColor(ThemeColors.divider))
        )
        if (model.title.isNotEmpty()) {
            Text(
                text = model.title,
                modifier = Modifier.padding(8.dp),
                color = themeColor(ThemeColors.textPrimary),
                style = AppTypography.caption
            )
        }
    }
}

/**
 * Shows a team crest by passing the name value straight through as the image url, with the team
 * placeholder drawable supplied and RemoteImageSize(32, 32) matching the 32dp view. The size is
 * appended after the caller's modifier, so constrainAs from the header is kept, and the header's
 * crest centring numbers depend on this 32dp width.
 */
@Composable
private fun TeamIcon(
    modifier: Modifier = Modifier,
    name: String?
) {
    RemoteImageView(
        modifier = modifier.size(32.dp),
        url = name,
        placeholder = DrawableIds.team_placeholder,
        size = RemoteImageSize(32, 32)
    )
}
