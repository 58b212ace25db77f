package com.valvorix.features.match.feature_match_home.presentation.screen.compose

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
import com.valvorix.common.common_ui.presentation.compose.common.content.postsFeedItemView
import com.valvorix.common.common_ui.presentation.compose.common.match.aboutMatchWidget
import com.valvorix.common.common_ui.presentation.compose.common.match.drawSquadFormation
import com.valvorix.common.common_ui.presentation.compose.common.match.groupHeaderView
import com.valvorix.common.common_ui.presentation.compose.common.match.matchWidgetButton
import com.valvorix.common.common_ui.presentation.compose.common.match.matchWidgetHeader
import com.valvorix.common.common_ui.presentation.compose.common.match.playerView
import com.valvorix.common.common_ui.presentation.compose.common.match.renderMoreContentView
import com.valvorix.common.common_ui.presentation.compose.common.match.renderTitleView
import com.valvorix.common.common_ui.presentation.compose.common.match.showStatsView
import com.valvorix.common.common_ui.presentation.compose.common.match.showThreeButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.showTwoButtons
import com.valvorix.common.common_ui.presentation.compose.common.match.showTeamsView
import com.valvorix.common.common_ui.presentation.compose.common.match.squadInfoView
import com.valvorix.common.common_ui.presentation.compose.common.match.teamPickerView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchMeetingsHistoryMatches
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchMeetingsOverall
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayersStartInPrevMatchView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadPreviousMatchNoticeView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadWidgetHeaderView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchStatisticsWidgetItem
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchStatisticsWidgetTeams
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsInfoWidgetComponents
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsInformationSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.table.tableIndicatorHeaderView
import com.valvorix.common.common_ui.presentation.compose.common.table.tablePositionItemView
import com.valvorix.common.common_ui.presentation.compose.common.table.tableTitleView
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.ui_model.UiModelBase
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
    onClick: (Any) -> Unit,
    onSecondaryClick: (Any) -> Unit,
    bitmapLoader: StatefulBitmapLoader?,
    onEventClick: (Any) -> Unit,
    onMeetingsClick: (Any) -> Unit,
    onButtonClick: () -> Unit,
    onSwitcherClick: (Any) -> Unit,
    onTeamClick: (Any) -> Unit,
    onLineupClick: (Any) -> Unit,
    onFeedClick: (Any) -> Unit,
    scrollState: ScrollState,
    baseUiModel: UiModelBase?,
    onPositionClick: (Any) -> Unit,
    onFullTableClick: () -> Unit,
    onOddsClick: () -> Unit,
    onStatsClick: (Any) -> Unit,
    onNewsClick: (Any) -> Unit,
    onTeamPickClick: (Any) -> Unit,
    onPlayerClick: (Any) -> Unit,
    onPlayerSelect: (Any) -> Unit,
    lazyListState: LazyListState,
    coordinatesState: MutableState<Offset?>,
    onMoreContentClick: (Any) -> Unit,
    onNewsItemClick: (Any) -> Unit,
    onNewsCommentsClick: (Any) -> Unit,
    onPostClick: (Any) -> Unit,
    onPostCommentsClick: (Any) -> Unit,
    onPostMenuClick: (Any) -> Unit,
    onPostBlogClick: (Any) -> Unit,
    postMenuState: (Any, Any) -> Unit,
    onPostOpenClick: (Any) -> Unit,
    onPostRouteClick: (Any) -> Unit,
    onStatsTeamClick: (Any) -> Unit,
    onStatsButtonClick: (Any) -> Unit,
    onStatsItemClick: (Any) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    // An index outside items.items throws here. So does an element that is not a ListItem.
    val item = items.items[index] as ListItem
    // The first matching branch wins. A subtype listed after its supertype would never reach
    // its own branch, so the order of the is-checks matters.
    when (item) {
        is VerticalSpaceUIModel -> {
            Spacer(modifier.height(Dp(item.sizeDp)))
        }
        is HeaderAdsBannerUIModel -> {
            // The same "Match Home" label is passed to the header banner, the in-list banner
            // and the footer banner.
            AdHeaderBanner(Modifier.fillMaxWidth(), "Match Home", item)
        }
        is PenaltyShootoutHeaderUIModel -> {
            penaltyShootoutHeader(Modifier, item, onClick)
        }
        is PenaltyShootoutLineUIModel -> {
            penaltyShootoutLine(Modifier, item, onSecondaryClick)
        }
        is MatchWidgetTitleUIModel -> {
            // A title row is captured only when it has a non-empty captureWidgetKey, does not
            // set preventImageCapturing, and a loader exists. The null check also lets the
            // loader be passed on as non-null.
            val captureModifier = Modifier.optional(item.captureWidgetKey.isNotEmpty() && !item.preventImageCapturing && bitmapLoader != null) {
                matchOverviewCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
            }
            matchWidgetHeader(
                captureModifier,
                item,
            )
        }
        is MatchStatisticsItemUIModel -> {
            // Statistics rows check only for a loader. They have no key or opt-out condition
            // here.
            MatchStatisticsWidgetItem(
                Modifier.optional(bitmapLoader != null) {
                    matchStatisticWidgetCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
            )
        }
        is MatchStatisticsTeamsUIModel -> {
            // Team statistics rows need a non-empty captureWidgetKey and a loader. No prevent
            // flag is checked.
            MatchStatisticsWidgetTeams(
                Modifier.optional(item.captureWidgetKey.isNotEmpty() && bitmapLoader != null) {
                    matchTableCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
                onClick,
            )
        }
        is MatchEventsWidgetUIModel -> {
            MatchEventsWidget(Modifier, item, onEventClick, onClick)
        }
        is MatchMeetingsOverallUiModel -> {
            // Meetings rows check preventImageCapturing and the loader, but not
            // captureWidgetKey.
            MatchMeetingsOverall(
                Modifier.optional(!item.preventImageCapturing && bitmapLoader != null) {
                    matchHomeMeetingsCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
                onClick,
            )
        }
        is MatchMeetingsHistoryMatchesUiModel -> {
            MatchMeetingsHistoryMatches(
                Modifier.optional(!item.preventImageCapturing && bitmapLoader != null) {
                    matchHomeMeetingsAltCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
                onMeetingsClick,
                0,
            )
        }
        is MatchWidgetButtonUIModel -> {
            matchWidgetButton(Modifier, item, onButtonClick)
        }
        is MatchTeamsInformationWidgetUIModel -> {
            MatchTeamsInformationSwitcher(item, onSwitcherClick)
        }
        is MatchTeamsInfoWidgetComponentsUIModel -> {
            MatchTeamsInfoWidgetComponents(item, onTeamClick, onLineupClick)
        }
        is AboutMatchWidgetUIModel -> {
            aboutMatchWidget(Modifier, item, onTeamClick, onFeedClick)
        }
        is TableBlockTitleItemUIModel -> {
            // Table rows use preventCapture, a different field from the match widgets'
            // preventImageCapturing.
            tableTitleView(
                Modifier.optional(!item.preventCapture && bitmapLoader != null) {
                    matchHomeTableCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
            )
        }
        is TableHeaderIndicatorsItemUIModel -> {
            // This header and every table position row get the same scrollState. A horizontal
            // offset set in one is therefore the one all of them receive.
            tableIndicatorHeaderView(
                Modifier.optional(!item.preventCapture && bitmapLoader != null) {
                    matchHomeTableAltCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                },
                item,
                scrollState,
            )
        }
        is TablePositionItemUIModel -> {
            val rowModifier = Modifier.optional(!item.preventCapture && bitmapLoader != null) {
                matchHomeTableThirdCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
            }
            // remembered per row, starts empty; the state is reused on every recomposition of this
            // row until the row leaves composition.
            val rowState = remember { mutableStateOf<Any?>(null) }
            // rowState starts as null for every new row and is kept per row. scrollState, by
            // contrast, is shared with the other table rows.
            tablePositionItemView(
                rowModifier,
                bitmapLoader,
                item,
                baseUiModel,
                scrollState,
                rowState,
                onTeamClick,
                onPositionClick,
            )
        }
        is FullTableButtonItem -> {
            fullTableButton(Modifier, onFullTableClick)
        }
        is TableBottomRoundedSpaceItem -> {
            tableRoundedButtonSpace(null)
        }
        is MatchHomeStatusUiModel -> {
            MatchBroadcastWidget(Modifier, item, onOddsClick)
        }
        is BlockVerticalSpaceUIModel -> {
            Spacer(Modifier.fillMaxWidth().height(Dp(item.sizeDp)).applyMainBackground(item.backgroundType))
        }
        is MatchSquadWidgetHeaderUIModel -> {
            MatchSquadWidgetHeaderView(Modifier, item, onStatsClick)
        }
        is MatchLineupGroupUiModel -> {
            MatchSquadPreviousMatchNoticeView(Modifier, item)
        }
        is MatchSquadGroupUIModel -> {
            groupHeaderView(item, onNewsClick)
        }
        is MatchSquadTeamUIModel -> {
            teamPickerView(item, onTeamPickClick)
        }
        is MatchSquadFormationUIModel -> {
            drawSquadFormation(Modifier, item, onPlayerClick)
        }
        is MatchLineUpPlayerUiModel -> {
            // while the list is scrolling the stored coordinates are reset and not handed on
            val coordinatesStateInner = if (lazyListState.isScrollInProgress) {
                // coordinatesState is one instance shared by every player row. A reset here
                // clears whatever any row last stored in it, and the reset repeats on each
                // recomposition while the condition holds.
                coordinatesState.value = Offset.Zero
                null
            } else {
                coordinatesState
            }
            // When the condition is true, playerView receives null instead of the shared
            // state.
            playerView(
                item,
                onPlayerClick,
                onPlayerSelect,
                coordinatesStateInner,
            )
        }
        is MatchSquadInfoUIModel -> {
            squadInfoView(item)
        }
        is MatchLineupPlayerUiModel -> {
            MatchPlayersStartInPrevMatchView(Modifier, item)
        }
        is MatchBannerAdUIModel -> {
            // Only this banner and the vertical space rows are built on the modifier given to
            // the constructor. The other rows start from a fresh Modifier or null.
            MatchBannerAdView(
                modifier.defaultMinSize(minHeight = Dp(8f)),
                item,
                "Match Home",
            )
        }
        is MatchBettingOddsUIModel -> {
            matchBettingOddsWidget(item)
        }
        is MatchFactoidUIModel -> {
            MatchFactoidItemView(item)
        }
        is MatchTopPlayersUiModel -> {
            renderMoreContentView(item, onMoreContentClick)
        }
        is MatchContentFeedTitleUIModel -> {
            renderTitleView(item)
        }
        is NewsFeedItemUIModel -> {
            NewsFeedItemView(item, onNewsItemClick, onNewsCommentsClick)
        }
        is PostFeedItemUIModel -> {
            postsFeedItemView(item, onPostClick, onPostCommentsClick, onPostMenuClick, onPostBlogClick, postMenuState, onPostOpenClick, onPostRouteClick)
        }
        is MatchBestPlayersStatsTeamsUIModel -> {
            showTeamsView(item, onStatsTeamClick)
        }
        is MatchBestPlayersStatsTwoButtonsUIModel -> {
            showTwoButtons(item, onStatsButtonClick)
        }
        is MatchBestPlayersStatsThreeButtonsUIModel -> {
            showThreeButtons(item, onStatsButtonClick)
        }
        is MatchBestPlayersStatsItemsUIModel -> {
            // onSecondaryClick is also the handler given to penalty shootout lines. Both kinds
            // of row report to the same callback.
            showStatsView(item, onSecondaryClick, onStatsItemClick)
        }
        else -> {
            // Any ListItem type without a branch crashes the list with
            // UnsupportedOperationException, so each new item type needs its own branch above.
            throw UnsupportedOperationException("Unknown item type ${item::class} in MatchScreen LazyList")
        }
    }
}
