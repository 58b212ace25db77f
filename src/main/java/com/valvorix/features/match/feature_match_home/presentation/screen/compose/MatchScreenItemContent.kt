/*
 * Maps each entry of a ViewRenderItems list to the composable that draws it inside a lazy list
 * row. The builder first casts items.items[index] to ListItem, so an index outside the list or an
 * entry of another type fails before any branch runs. The when then tests the item's runtime type
 * branch by branch, and the first matching is-check wins; if one model type ever extends another,
 * the earlier branch takes it. Capture modifiers are requested through optional conditions built
 * from each model's own flags plus a non-null bitmapLoader. Click callbacks are passed straight
 * through or adapted in small lambdas.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_ui.presentation.compose.common.content.PostsFeedItemView
import com.valvorix.common.common_ui.presentation.compose.common.match.AboutMatchWidget
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBestPlayersStatsTeamsView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBestPlayersStatsThreeButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBestPlayersStatsTwoButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBestPlayersStatsView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBettingOddsWidget
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchLineUpPlayer
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayersStartInPrevMatchView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchLineupGroup
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadFormationView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadGroup
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadInfoView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadProvider
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadTeam
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadWidgetHeader
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchWidgetButton
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchWidgetHeader
import com.valvorix.common.common_ui.presentation.compose.common.match.PenaltyShootoutHeader
import com.valvorix.common.common_ui.presentation.compose.common.match.PenaltyShootoutLine
import com.valvorix.common.common_ui.presentation.compose.common.table.TableIndicatorHeaderView
import com.valvorix.common.common_ui.presentation.compose.common.table.TablePositionItemView
import com.valvorix.common.common_ui.presentation.compose.common.table.TableTitleView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableSingle
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableCellUIModel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.content.NewsFeedItemView
import com.valvorix.common.common_ui.presentation.compose.common.match.renderMoreContentView
import com.valvorix.common.common_ui.presentation.compose.common.match.renderTitleView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchMeetingsHistoryMatches
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchMeetingsOverall
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchStatisticsWidgetItem
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchStatisticsWidgetTeams
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsInfoWidgetComponents
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsInformationSwitcher
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.feed.NewsFeedItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.feed.PostFeedItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockVerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsItemsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsTwoButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBettingOddsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchContentFeedTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFactoidUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineUpPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupGroupUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsHistoryMatchesUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsOverallUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadFormationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadWidgetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInfoWidgetComponentsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInformationWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTopPlayersUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutLineUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableBlockTitleItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionItemUIModel
import com.valvorix.core.core_ads.presentation.compose.match.MatchBannerAdView
import com.valvorix.features.match.feature_match_home.presentation.ui_models.FullTableButtonItem
import com.valvorix.features.match.feature_match_home.presentation.ui_models.MatchHomeStatusUiModel
import com.valvorix.features.match.feature_match_home.presentation.ui_models.TableBottomRoundedSpaceItem
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner

/**
 * Item content for an indexed lazy list. It draws items.items[index] according to that item's
 * runtime type. Every callback and shared state is fixed when the content is built, so all rows
 * share one ScrollState, one LazyListState and one coordinatesState.
 */
internal fun MatchScreenItemContent(
    items: ViewRenderItems,
    modifier: Modifier,
    onTeamClick: (String) -> Unit,
    onPlayerClick: (String) -> Unit,
    bitmapLoader: StatefulBitmapLoader?,
    onMatchEventSelected: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onShowMoreStatisticsClick: () -> Unit,
    onInfoWidgetTeamSelected: (String) -> Unit,
    onTagClick: (String) -> Unit,
    onInformationWidgetItemClick: (Any) -> Unit,
    onTeamNextMatchLick: (String) -> Unit,
    scrollState: ScrollState,
    onTableValueClick: (TableCellUIModel.TextValue) -> Unit,
    onFullTableClick: () -> Unit,
    onShowAllBroadcastClick: () -> Unit,
    onSquadViewTypeClick: (MatchSquadViewType) -> Unit,
    onSquadGroupHeaderClick: (MatchSquadGroupType) -> Unit,
    onSquadTeamClick: (String) -> Unit,
    onSquadPlayerClick: (String) -> Unit,
    onSquadCoachClick: (String) -> Unit,
    lazyListState: LazyListState,
    coordinatesState: MutableState<Offset>,
    onTeamMoreContentClick: (String) -> Unit,
    onNewsClick: (String) -> Unit,
    onNewsCommentsClick: (String) -> Unit,
    onPostClick: (String) -> Unit,
    onPostCommentsClick: (String) -> Unit,
    onPostEditClick: (String) -> Unit,
    onPostDeleteClick: (String) -> Unit,
    onPostReportClick: (String, String) -> Unit,
    onPostAdminMenuClick: (AdminAction) -> Unit,
    onPostBlogClick: (String) -> Unit,
    onBestPlayersTeamClick: (String) -> Unit,
    onBestPlayersStatsButtonClick: (MatchBestPlayersStatsButtonType) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items.items[index] as ListItem
    when (item) {
        is VerticalSpaceUIModel -> {
            // Unlike the BlockVerticalSpaceUIModel spacer below, this spacer builds on the
            // caller's modifier and adds only a height, with no width or background. A sizeDp of
            // 12 becomes Dp(12f), a 12 dp gap.
            Spacer(modifier.height(Dp(item.sizeDp.toFloat())))
        }
        is HeaderAdsBannerUIModel -> {
            // Passes the same "Match Home" literal that MatchBannerAdView below and the footer ad
            // item use, and the banner always gets a full-width modifier.
            AdHeaderBanner(Modifier.fillMaxWidth(), "Match Home", item)
        }
        is PenaltyShootoutHeaderUIModel -> {
            // The shootout header and its lines both report tag clicks to onTagClick, and each
            // gets a bare Modifier rather than the caller's modifier.
            PenaltyShootoutHeader(Modifier, item, onTagClick)
        }
        is PenaltyShootoutLineUIModel -> {
            // Each shootout line is its own list row, drawn independently of the header row above
            // it.
            PenaltyShootoutLine(Modifier, item, onTagClick)
        }
        is MatchWidgetTitleUIModel -> {
            // The capture condition needs three things: a non-empty captureWidgetKey,
            // preventImageCapturing false, and a non-null bitmapLoader. An empty key alone is
            // enough to leave the header without a capture modifier.
            val captureModifier = Modifier.optional(item.captureWidgetKey.isNotEmpty() && !item.preventImageCapturing && bitmapLoader != null) {
                // index is the row's position in items.items, and it is handed to every capture
                // function alongside the model.
                matchOverviewCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
            }
            MatchWidgetHeader(
                captureModifier,
                item,
            )
        }
        is MatchStatisticsItemUIModel -> {
            // Statistics rows check only that bitmapLoader is present. Neither a capture key nor a
            // prevent flag is consulted for this type.
            MatchStatisticsWidgetItem(
                Modifier.optional(bitmapLoader != null) {
                    matchStatisticWidgetCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
            )
        }
        is MatchStatisticsTeamsUIModel -> {
            // The teams row checks captureWidgetKey and bitmapLoader but no prevent flag, and it
            // forwards team clicks to onTeamClick.
            MatchStatisticsWidgetTeams(
                Modifier.optional(item.captureWidgetKey.isNotEmpty() && bitmapLoader != null) {
                    matchTableCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
                onTeamClick,
            )
        }
        is MatchEventsWidgetUIModel -> {
            // The events widget reports a whole event object. The lambda keeps only its id before
            // calling onMatchEventSelected, so the caller receives a String, not the object.
            MatchEventsWidget(Modifier, item, { onMatchEventSelected(it.id) }, onTeamClick)
        }
        is MatchMeetingsOverallUiModel -> {
            // Both meetings rows leave out capture when preventImageCapturing is set or
            // bitmapLoader is null. Each uses its own capture function: plain for overall, alt for
            // history.
            MatchMeetingsOverall(
                Modifier.optional(!item.preventImageCapturing && bitmapLoader != null) {
                    matchHomeMeetingsCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
                onTeamClick,
            )
        }
        is MatchMeetingsHistoryMatchesUiModel -> {
            // History matches report clicks to onMatchClick, and the trailing argument is the same
            // fixed 0 for every row.
            MatchMeetingsHistoryMatches(
                Modifier.optional(!item.preventImageCapturing && bitmapLoader != null) {
                    matchHomeMeetingsAltCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
                onMatchClick,
                0,
            )
        }
        is MatchWidgetButtonUIModel -> {
            // Every MatchWidgetButtonUIModel row invokes the same onShowMoreStatisticsClick,
            // whatever the button's content.
            MatchWidgetButton(Modifier, item, onShowMoreStatisticsClick)
        }
        is MatchTeamsInformationWidgetUIModel -> {
            // The switcher gets no modifier from here and reports the chosen team through
            // onInfoWidgetTeamSelected as a String.
            MatchTeamsInformationSwitcher(item, onInfoWidgetTeamSelected)
        }
        is MatchTeamsInfoWidgetComponentsUIModel -> {
            // Information items are reported to onInformationWidgetItemClick typed only as Any,
            // while tags go to onTagClick.
            MatchTeamsInfoWidgetComponents(item, onTagClick, onInformationWidgetItemClick)
        }
        is AboutMatchWidgetUIModel -> {
            // Next-match clicks go to onTeamNextMatchLick, and tag clicks go to onTagClick.
            AboutMatchWidget(Modifier, item, onTagClick, onTeamNextMatchLick)
        }
        is TableBlockTitleItemUIModel -> {
            // Table rows test preventCapture, not preventImageCapturing. Each of the three table
            // row types calls its own capture function: plain, alt and third.
            TableTitleView(
                Modifier.optional(!item.preventCapture && bitmapLoader != null) {
                    matchHomeTableCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
            )
        }
        is TableHeaderIndicatorsItemUIModel -> {
            // The indicator header and every position row get the same scrollState, which holds
            // them at one shared scroll position. A new ScrollState here would let the header and
            // rows drift apart.
            TableIndicatorHeaderView(
                Modifier.optional(!item.preventCapture && bitmapLoader != null) {
                    matchHomeTableAltCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
                scrollState,
            )
        }
        is TablePositionItemUIModel -> {
            // As with the other table rows, no capture modifier is wanted when preventCapture is
            // true or bitmapLoader is null.
            val rowModifier = Modifier.optional(!item.preventCapture && bitmapLoader != null) {
                matchHomeTableThirdCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
            }
            // remembered per row, starts empty; the state is reused on every recomposition of this
            // row until the row leaves composition.
            val rowState = remember { mutableStateOf<TableCellUIModel.TextValue?>(null) }
            // bitmapLoader goes to the row view as well as to its capture modifier. The tag lambda
            // drops null values: null does nothing, and a non-null String goes to onTagClick.
            TablePositionItemView(
                rowModifier,
                bitmapLoader,
                item,
                scrollState,
                rowState,
                { it?.let(onTagClick) },
                onTableValueClick,
                onMatchClick,
            )
        }
        is FullTableButtonItem -> {
            // The full-table button carries no data from the item; only the item's type selects
            // this branch, and a click goes to onFullTableClick.
            FullTableButton(Modifier, onFullTableClick)
        }
        is TableBottomRoundedSpaceItem -> {
            // The rounded bottom space takes no arguments, so every TableBottomRoundedSpaceItem is
            // drawn identically.
            TableRoundedButtonSpace()
        }
        is MatchHomeStatusUiModel -> {
            // A MatchHomeStatusUiModel is drawn by the broadcast widget, which reports its
            // show-all action to onShowAllBroadcastClick.
            MatchBroadcastWidget(Modifier, item, onShowAllBroadcastClick)
        }
        is BlockVerticalSpaceUIModel -> {
            // Unlike the plain VerticalSpaceUIModel spacer, this one starts from a fresh Modifier,
            // spans the full width and paints the item's backgroundType. A sizeDp of 8 gives an 8
            // dp full-width band.
            Spacer(Modifier.fillMaxWidth().height(Dp(item.sizeDp.toFloat())).applyMainBackground(item.backgroundType))
        }
        is MatchSquadWidgetHeaderUIModel -> {
            // The squad header reports the chosen MatchSquadViewType to onSquadViewTypeClick.
            MatchSquadWidgetHeader(Modifier, item, onSquadViewTypeClick)
        }
        is MatchLineupGroupUiModel -> {
            // The trailing lambda is empty, so anything MatchLineupGroup reports through it has no
            // effect from this list.
            MatchLineupGroup(item) {}
        }
        is MatchSquadGroupUIModel -> {
            // The whole group row is made clickable here through clickableSingle, and a click
            // sends the item's expandedGroupType to onSquadGroupHeaderClick.
            MatchSquadGroup(Modifier.clickableSingle { onSquadGroupHeaderClick(item.expandedGroupType) }, item)
        }
        is MatchSquadTeamUIModel -> {
            // Team taps inside the squad go to onSquadTeamClick, which is separate from the
            // onTeamClick used by the match widgets.
            MatchSquadTeam(item, onSquadTeamClick)
        }
        is MatchSquadFormationUIModel -> {
            // Players in the formation view share onSquadPlayerClick with the lineup player rows
            // below.
            MatchSquadFormationView(Modifier, item, onSquadPlayerClick)
        }
        is MatchLineUpPlayerUiModel -> {
            // while the list is scrolling the stored coordinates are reset and not handed on
            val coordinatesStateInner = if (lazyListState.isScrollInProgress) {
                // Writing Offset.Zero here resets the one coordinatesState that all lineup rows
                // share. Any lineup row composed during a scroll therefore clears it for every
                // other row.
                coordinatesState.value = Offset.Zero
                null
            } else {
                // isScrollInProgress is read during composition, so the row is composed again when
                // scrolling stops, and it then receives the shared state again.
                coordinatesState
            }
            // Player and coach taps are kept apart: players go to onSquadPlayerClick and coaches
            // go to onSquadCoachClick.
            MatchLineUpPlayer(
                item,
                onSquadPlayerClick,
                onSquadCoachClick,
                coordinatesStateInner,
            )
        }
        is MatchSquadInfoUIModel -> {
            // The squad info and provider rows are display only; they get no callback and no
            // modifier.
            MatchSquadInfoView(item)
        }
        is MatchSquadProviderUIModel -> {
            MatchSquadProvider(item)
        }
        is MatchLineupPlayerUiModel -> {
            // MatchLineupPlayerUiModel differs from MatchLineUpPlayerUiModel above only in the
            // case of one letter. It is a separate type, drawn by
            // MatchPlayersStartInPrevMatchView.
            MatchPlayersStartInPrevMatchView(Modifier, item)
        }
        is MatchBannerAdUIModel -> {
            // Builds on the caller's modifier and sets an 8 dp minimum height. That minimum
            // applies only when the incoming constraints set no minimum of their own.
            MatchBannerAdView(
                modifier.defaultMinSize(minHeight = Dp(8f)),
                item,
                "Match Home",
            )
        }
        is MatchBettingOddsUIModel -> {
            // The betting odds and factoid rows take only their model, with no modifier or
            // callback.
            MatchBettingOddsWidget(item)
        }
        is MatchFactoidUIModel -> {
            MatchFactoidItemView(item)
        }
        is MatchTopPlayersUiModel -> {
            // Top players are drawn by renderMoreContentView, which reports a team String through
            // onTeamMoreContentClick.
            renderMoreContentView(item, onTeamMoreContentClick)
        }
        is MatchContentFeedTitleUIModel -> {
            // The feed title is drawn from its model alone and has no callback.
            renderTitleView(item)
        }
        is NewsFeedItemUIModel -> {
            // News items report the article and its comments through two separate String
            // callbacks.
            NewsFeedItemView(item, onNewsClick, onNewsCommentsClick)
        }
        is PostFeedItemUIModel -> {
            // Posts pass eight callbacks by position, so their order must match
            // PostsFeedItemView's parameters. onPostReportClick is the only one that takes two
            // Strings, and admin actions arrive as AdminAction.
            PostsFeedItemView(item, onPostClick, onPostCommentsClick, onPostEditClick, onPostDeleteClick, onPostReportClick, onPostAdminMenuClick, onPostBlogClick)
        }
        is MatchBestPlayersStatsTeamsUIModel -> {
            // Team selection in the best-players block goes to onBestPlayersTeamClick.
            MatchBestPlayersStatsTeamsView(item, onBestPlayersTeamClick)
        }
        is MatchBestPlayersStatsTwoButtonsUIModel -> {
            // The two-button and three-button rows share onBestPlayersStatsButtonClick. The
            // pressed button is told apart only by its MatchBestPlayersStatsButtonType.
            MatchBestPlayersStatsTwoButtons(item, onBestPlayersStatsButtonClick)
        }
        is MatchBestPlayersStatsThreeButtonsUIModel -> {
            MatchBestPlayersStatsThreeButtons(item, onBestPlayersStatsButtonClick)
        }
        is MatchBestPlayersStatsItemsUIModel -> {
            // The stats pager reports no clicks of its own.
            MatchBestPlayersStatsView(item, {}, {})
        }
        else -> {
            // Any ListItem type without a branch crashes the list with
            // UnsupportedOperationException, so each new item type needs its own branch above.
            throw UnsupportedOperationException("Unknown item type ${item::class} in MatchScreen LazyList")
        }
    }
}
