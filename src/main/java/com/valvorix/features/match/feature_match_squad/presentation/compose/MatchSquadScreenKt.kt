/*
 * Renders the match squad screen from a MatchSquadScreenState. MatchSquadScreen picks one of three
 * views by loading state: the item list, an empty placeholder, a loading view, or an error view
 * with retry. For the list, MatchSquadScreenData maps each ListItem subtype to its widget inside a
 * pull-to-refresh LazyColumn. It restores the saved scroll position on entry and reports it back
 * through onSaveScrollState. Player rows share one offset holder that positions the
 * suspended-player tooltip drawn over the list. When an image loader is supplied, some widgets
 * also get a bitmap capture for sharing.
 */
package com.valvorix.features.match.feature_match_squad.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.HintTooltipView
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchLineUpPlayer
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchLineupGroup
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayersStartInPrevMatchView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatsBottomSheetDialog
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadFormationView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadGroup
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadProvider
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadTeam
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadWidgetHeader
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchWidgetHeader
import com.valvorix.common.common_ui.presentation.compose.common.team.TeamPopularLineupView
import com.valvorix.common.common_ui.presentation.compose.common.team.TeamPopularLineupLegendView
import com.valvorix.common.common_ui.presentation.compose.common.teams_player_rank.MatchTeamsSwitcherView
import com.valvorix.common.common_ui.presentation.compose.common.teams_player_rank.MatchTeamsTopPlayerRankStatsViewsWidget
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableSingle
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.toComposeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockVerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineUpPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupGroupUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadFormationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadWidgetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsShortInfoWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsSwitcherItem
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupLegendUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import compose.AppTypography
import compose.ThemeColors

/**
 * Only the list branch receives most callbacks; onRetryClick is used only by the error view, and
 * the two bottom-sheet callbacks go only to the player stats dialog.
 */
@Composable
fun MatchSquadScreen(
    state: MatchSquadScreenState,
    onPlayerClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onMatchSquadViewTypeClick: (MatchSquadViewType) -> Unit,
    onMatchSquadLineUpTeamClick: (String) -> Unit,
    onMatchSquadLineUpGroupClick: (MatchSquadGroupType) -> Unit,
    onBottomSheetPlayerClick: (String) -> Unit,
    onBottomDialogDismiss: () -> Unit,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onMatchSquadCoachClick: (String) -> Unit,
    onTopPlayersShowFullStats: (String) -> Unit,
    onTopPlayersClick: (String) -> Unit,
    onTopPlayersTeamSelect: (String) -> Unit,
    onPopularLineupPlayerClick: (Any) -> Unit,
    onTeamSwitcherSelect: (String) -> Unit,
    onSuspendedHintCloseClick: () -> Unit,
    imageLoader: StatefulBitmapLoader?,
) {
    // The interop connection lets the list's nested scrolling reach a View-based scrolling parent,
    // so the host layout can react to scrolling in this Compose content.
    Box(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
    ) {
        // Exactly one of the loading, empty or error views is shown at a time, chosen only from
        // loadingState.
        when (state.loadingState) {
            LoadUIStateType.NONE -> {
                // With state NONE but no items, the screen shows the empty-squad placeholder
                // rather than an empty list.
                if (state.renderItems.items.isNotEmpty()) {
                    MatchSquadScreenData(
                        initialScrollState = state.initialScrollState,
                        onSaveScrollState = onSaveScrollState,
                        renderItems = state.renderItems.items,
                        onPlayerClick = onPlayerClick,
                        onMatchSquadViewTypeClick = onMatchSquadViewTypeClick,
                        onMatchSquadLineUpTeamClick = onMatchSquadLineUpTeamClick,
                        onMatchSquadLineUpGroupClick = onMatchSquadLineUpGroupClick,
                        onMatchSquadCoachClick = onMatchSquadCoachClick,
                        onTopPlayersShowFullStats = onTopPlayersShowFullStats,
                        onTopPlayersClick = onTopPlayersClick,
                        onTopPlayersTeamSelect = onTopPlayersTeamSelect,
                        onPopularLineupPlayerClick = onPopularLineupPlayerClick,
                        onTeamSwitcherSelect = onTeamSwitcherSelect,
                        onRefresh = onRefresh,
                        onSuspendedHintCloseClick = onSuspendedHintCloseClick,
                        showSuspendedHint = state.showSuspendedPlayerTooltip,
                        adsFooter = state.adsFooterBannerUIModel,
                        imageLoader = imageLoader,
                    )
                } else {
                    EmptyData(Modifier, DrawableIds.emptySquad, StringResourceIds.noSquadData)
                }
            }

            LoadUIStateType.LOADING -> MatchStatisticsScreenLoading()

            // Retry only notifies the caller; the screen changes once the caller supplies a new
            // loadingState.
            LoadUIStateType.ERROR -> ErrorData(Modifier, onRetryClick)
        }
    }
    // The dialog is composed outside the Box and after it, so it is present in every loading state
    // and draws above the screen content; what it shows comes from bottomSheetRenderItems alone.
    MatchPlayerStatsBottomSheetDialog(state.bottomSheetRenderItems, onBottomSheetPlayerClick, onBottomDialogDismiss)
}

@Composable
fun MatchStatisticsScreenLoading(modifier: Modifier = Modifier) {
}

/**
 * Turns the flat renderItems list into widgets, with pull-to-refresh, scroll position save and
 * restore, an optional footer ad and a tooltip for suspended players.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MatchSquadScreenData(
    initialScrollState: ListScrollPosition,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    modifier: Modifier = Modifier,
    renderItems: List<ListItem>,
    onPlayerClick: (String) -> Unit,
    onMatchSquadViewTypeClick: (MatchSquadViewType) -> Unit,
    onMatchSquadLineUpTeamClick: (String) -> Unit,
    onMatchSquadLineUpGroupClick: (MatchSquadGroupType) -> Unit,
    onMatchSquadCoachClick: (String) -> Unit,
    onTopPlayersShowFullStats: (String) -> Unit,
    onTopPlayersClick: (String) -> Unit,
    onTopPlayersTeamSelect: (String) -> Unit,
    onPopularLineupPlayerClick: (Any) -> Unit,
    onTeamSwitcherSelect: (String) -> Unit,
    onRefresh: () -> Unit,
    onSuspendedHintCloseClick: () -> Unit,
    showSuspendedHint: Boolean,
    adsFooter: AdsFooterBannerUIModel?,
    imageLoader: StatefulBitmapLoader?,
) {
    // refreshing is always false, so the indicator only follows the pull gesture and never stays
    // in a running state; releasing past the threshold just calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    // Shared by every player row. It stays Unspecified until a row reports a position, and the
    // tooltip is drawn only once it holds a real offset.
    val hintOffset = remember { mutableStateOf(Offset.Unspecified) }
    // Set from showSuspendedHint on first composition only. Later changes to that parameter do not
    // reset it, so after the close button hides the tooltip it stays hidden while this composable
    // remains in composition.
    val isHintVisible = remember { mutableStateOf(showSuspendedHint) }
    // pullRefresh sits on the outer Box so the LazyColumn's overscroll at the top reaches it. The
    // 8 dp horizontal padding applies to the list, the indicator and the tooltip alike.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .background(toComposeColor(ThemeColors.background))
            .padding(horizontal = 8.dp)
    ) {
        // Starts at the saved index and pixel offset. For example, a saved position of (5, 40)
        // reopens with item 5 at the top, scrolled 40 px into it.
        val listState = rememberLazyListState(
            initialScrollState.index,
            initialScrollState.offset
        )
        // When this content is disposed, the current first visible index and offset are sent to
        // the caller. That is the value that comes back as initialScrollState next time.
        OnDispose {
            onSaveScrollState(
                ListScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
            )
        }
        // Every render item goes first, in order, and the optional footer ad is appended after
        // them.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            // Keys come from each item's id. LazyColumn rejects duplicate keys, so ids must be
            // unique across renderItems and must differ from the footer's id.
            items(count = renderItems.size, key = { renderItems[it].id }) { index ->
                when (val item = renderItems[index]) {
                    is VerticalSpaceUIModel -> Spacer(modifier.height(item.sizeDp.dp))

                    is HeaderAdsBannerUIModel -> AdHeaderBanner(Modifier.fillMaxWidth(), "Match Squad", item)

                    is MatchWidgetTitleUIModel -> MatchWidgetHeader(Modifier, item)

                    is BlockVerticalSpaceUIModel -> Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(item.sizeDp.dp)
                            .mainBackground(item.backgroundType)
                    )

                    is MatchSquadWidgetHeaderUIModel -> MatchSquadWidgetHeader(
                        Modifier.optional(imageLoader != null) {
                            // The capture is attached only under the imageLoader != null condition
                            // given to optional. Each capture is tagged with the same label plus
                            // the item's id and list index, and the same pattern repeats for the
                            // group, formation and previous-match rows below.
                            attachBitmapCapture(imageLoader.requireValue(), "Match Squad Formation", item.id, index)
                        },
                        item,
                        onMatchSquadViewTypeClick
                    )

                    is MatchSquadGroupUIModel -> MatchSquadGroup(
                        Modifier.clickableSingle { onMatchSquadLineUpGroupClick(item.expandedGroupType) }.optional(imageLoader != null) {
                            // The group header gets both a single-click handler that passes its
                            // expandedGroupType to the caller and the same optional capture.
                            attachBitmapCapture(imageLoader.requireValue(), "Match Squad Formation", item.id, index)
                        },
                        item
                    )

                    is MatchLineupGroupUiModel -> MatchLineupGroup(item) {}

                    is MatchSquadTeamUIModel -> MatchSquadTeam(item, onMatchSquadLineUpTeamClick)

                    is MatchSquadFormationUIModel -> MatchSquadFormationView(
                        Modifier.optional(imageLoader != null) {
                            // Formation player taps go to onPlayerClick, the same callback used by
                            // lineup player rows.
                            attachBitmapCapture(imageLoader.requireValue(), "Match Squad Formation", item.id, index)
                        },
                        item,
                        onPlayerClick
                    )

                    is MatchLineUpPlayerUiModel -> {
                        // While the list scrolls the hint position is reset and not tracked.
                        val offsetState = if (listState.isScrollInProgress) {
                            // Clearing the shared offset while scrolling hides the tooltip,
                            // because the overlay condition below needs a specified offset.
                            hintOffset.value = Offset.Unspecified
                            // Passing null gives the row no holder to write a position into while
                            // the list is moving.
                            null
                        } else {
                            // Once scrolling stops, rows get the shared holder again, so the
                            // tooltip can reappear at a freshly reported position.
                            hintOffset
                        }
                        // Coach taps go to a separate callback from player taps.
                        MatchLineUpPlayer(item, onPlayerClick, onMatchSquadCoachClick, offsetState)
                    }

                    is MatchSquadProviderUIModel -> MatchSquadProvider(item)

                    is MatchLineupPlayerUiModel -> MatchPlayersStartInPrevMatchView(
                        Modifier.optional(imageLoader != null) {
                            // Rows of players who started the previous match use the same capture
                            // label as the formation widgets.
                            attachBitmapCapture(imageLoader.requireValue(), "Match Squad Formation", item.id, index)
                        },
                        item
                    )

                    is RankStatsBlockItem -> MatchTeamsTopPlayerRankStatsViewsWidget(
                        Modifier,
                        item,
                        onTopPlayersShowFullStats,
                        onTopPlayersClick,
                        onTopPlayersTeamSelect
                    )

                    is TeamPopularLineupUIModel -> TeamPopularLineupView(Modifier, item, onPopularLineupPlayerClick)

                    is TeamPopularLineupLegendUIModel -> TeamPopularLineupLegendView(Modifier, item)

                    is RankStatsSwitcherItem -> MatchTeamsSwitcherView(item, onTeamSwitcherSelect)

                    is MatchTeamsShortInfoWidgetUIModel -> MatchTeamsShortInfoWidgetView(item)

                    else -> throw UnsupportedOperationException(
                        "Unknown item type ${item::class} in MatchScreen LazyList"
                    )
                }
            }
            // The footer is added only when a banner model is present, with no placeholder
            // otherwise.
            if (adsFooter != null) {
                // The footer ad takes its own id as key, which keeps it distinct from the render
                // item keys above.
                item(key = adsFooter.id) {
                    AdsFooterComponent(Modifier.fillMaxWidth(), "Match squad", adsFooter)
                }
            }
        }
        // Drawn after the list inside the same Box, so it sits on top of the list at the top
        // centre in the accent colour.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = toComposeColor(ThemeColors.accent)
        )
        // Both conditions must hold: the hint has not been closed here, and a row has reported a
        // position that scrolling has not since cleared.
        if (isHintVisible.value && hintOffset.value != Offset.Unspecified) {
            val offset = hintOffset.value
            // The float offset is truncated to whole pixels; for example, 120.7 becomes 120.
            val x = offset.x.toInt()
            // The tooltip is pushed down by 18 dp, converted to pixels with dpToPx, below the
            // reported point, so it appears under that point rather than on top of it.
            val y = offset.y.toInt() + 18.dp.dpToPx()
            HintTooltipView(
                x,
                y,
                stringResource(StringResourceIds.suspendedHint),
                {
                    // The local flag is cleared before the caller is notified, so the tooltip
                    // disappears at once. This does not depend on showSuspendedHint changing,
                    // which this composable would not pick up anyway.
                    isHintVisible.value = false
                    onSuspendedHintCloseClick()
                },
            )
        }
    }
}

/**
 * Draws a rounded card with both team logos on top and a home value, title and away value row for
 * each info entry.
 */
@Composable
private fun MatchTeamsShortInfoWidgetView(widget: MatchTeamsShortInfoWidgetUIModel) {
    Column(
        modifier = Modifier
            .mainBackground(BackgroundMainType.ROUNDED)
            .padding(8.dp)
    ) {
        // The two logos are 32 dp with a placeholder drawable, and the weighted spacer pushes them
        // to opposite edges so they sit above the home and away value columns.
        Row {
            RemoteImage(
                Modifier.size(32.dp),
                widget.homeTeamLogo,
                RemoteImageSize(32, 32),
                DrawableIds.teamLogoPlaceholder
            )
            Spacer(Modifier.weight(1f))
            RemoteImage(
                Modifier.size(32.dp),
                widget.awayTeamLogo,
                RemoteImageSize(32, 32),
                DrawableIds.teamLogoPlaceholder
            )
        }
        VerticalSpacer(8.dp)
        // An empty info list leaves only the logo row and the 8 dp spacer.
        for (row in widget.info) {
            Row(modifier = Modifier.padding(8.dp)) {
                Text(
                    text = row.homeTeamValue,
                    color = toComposeColor(ThemeColors.textPrimary),
                    style = AppTypography.subtitle
                )
                // The title takes all width left over after the two values and is centred on one
                // line, ellipsised when too long, so long titles never push the away value out of
                // the row.
                Text(
                    text = row.title,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),
                    color = toComposeColor(ThemeColors.textPrimary),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body
                )
                Text(
                    text = row.awayTeamValue,
                    color = toComposeColor(ThemeColors.textPrimary),
                    style = AppTypography.subtitle
                )
            }
            // A divider follows a row only when that row asks for it, so the data decides where
            // separators fall, including after the last row.
            if (row.showSeparator) {
                Divider(color = toComposeColor(ThemeColors.divider), thickness = 1.dp)
            }
        }
    }
}
