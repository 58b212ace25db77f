package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.O
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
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
import kotlin.jvm.functions.Function4

/**
 * Item content for an indexed lazy list. It draws items.items[index] according to that item's
 * runtime type. Every callback and shared state is fixed when the instance is built, so all rows
 * share one ScrollState, one LazyListState and one coordinatesState.
 */
internal class MatchScreenItemContent(
    private val items: ViewRenderItems,
    private val modifier: Modifier,
    private val onClick: (Any) -> Unit,
    private val onSecondaryClick: (Any) -> Unit,
    private val bitmapLoader: StatefulBitmapLoader?,
    private val onEventClick: (Any) -> Unit,
    private val onMeetingsClick: (Any) -> Unit,
    private val onButtonClick: () -> Unit,
    private val onSwitcherClick: (Any) -> Unit,
    private val onTeamClick: (Any) -> Unit,
    private val onLineupClick: (Any) -> Unit,
    private val onFeedClick: (Any) -> Unit,
    private val scrollState: ScrollState,
    private val baseUiModel: UiModelBase?,
    private val onPositionClick: (Any) -> Unit,
    private val onFullTableClick: () -> Unit,
    private val onOddsClick: () -> Unit,
    private val onStatsClick: (Any) -> Unit,
    private val onNewsClick: (Any) -> Unit,
    private val onTeamPickClick: (Any) -> Unit,
    private val onPlayerClick: (Any) -> Unit,
    private val onPlayerSelect: (Any) -> Unit,
    private val lazyListState: LazyListState,
    private val coordinatesState: MutableState<androidx.compose.ui.geometry.g?>,
    private val onMoreContentClick: (Any) -> Unit,
    private val onNewsItemClick: (Any) -> Unit,
    private val onNewsCommentsClick: (Any) -> Unit,
    private val onPostClick: (Any) -> Unit,
    private val onPostCommentsClick: (Any) -> Unit,
    private val onPostMenuClick: (Any) -> Unit,
    private val onPostBlogClick: (Any) -> Unit,
    private val postMenuState: (Any, Any) -> Unit,
    private val onPostOpenClick: (Any) -> Unit,
    private val onPostRouteClick: (Any) -> Unit,
    private val onStatsTeamClick: (Any) -> Unit,
    private val onStatsButtonClick: (Any) -> Unit,
    private val onStatsItemClick: (Any) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    // changed carries the caller's change bits for the parameters. The index bits, masked by 0x30,
    // decide whether the composer has to be asked about the index.
    override fun invoke(itemsScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When no index bits are set, the composer compares index with its last value and records
        // 0x20 if it differs or 0x10 if it is the same. Bits already supplied by the caller are
        // kept.
        val safeChanged = if (changed and 0x30 == 0) changed or if (composer.changed(index)) 0x20 else 0x10 else changed
        // The row is skipped only when the masked bits equal 0x90 and the composer is skipping.
        // That requires the 0x10 "same index" mark and a clear lowest bit. Anything else
        // recomposes the row.
        if (safeChanged and 0x91 == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events are emitted only while a trace is being recorded. The label string and key
        // only name this block in that trace.
        if (isTraceInProgress()) {
            traceEventStart(-2077682105, safeChanged, -1, "com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreenData.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MatchScreen.kt:448)")
        }
        // An index outside items.items throws here. So does an element that is not a ListItem.
        val item = items.items[index] as ListItem
        // The first matching branch wins. A subtype listed after its supertype would never reach
        // its own branch, so the order of the is-checks matters.
        when (item) {
            is VerticalSpaceUIModel -> {
                // Each branch opens its own replace group with a distinct key and closes it before
                // leaving. This keeps group start and end paired, so switching a row's type
                // replaces its slots instead of mixing them.
                composer.startReplaceGroup(1093041059)
                O.a(androidx.compose.foundation.layout.SizeKt.i(modifier, Dp(item.sizeDp)), composer, 0)
                composer.endReplaceGroup()
            }
            is HeaderAdsBannerUIModel -> {
                composer.startReplaceGroup(1093044422)
                // The same "Match Home" label is passed to the header banner, the in-list banner
                // and the footer banner.
                com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner(androidx.compose.foundation.layout.SizeKt.h(Modifier, 0f, 1, null), "Match Home", item, composer, 54, 0)
                composer.endReplaceGroup()
            }
            is PenaltyShootoutHeaderUIModel -> {
                composer.startReplaceGroup(1093051989)
                penaltyShootoutHeader(null, item, onClick, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is PenaltyShootoutLineUIModel -> {
                composer.startReplaceGroup(1093057975)
                penaltyShootoutLine(null, item, onSecondaryClick, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is MatchWidgetTitleUIModel -> {
                composer.startReplaceGroup(1093064469)
                // A title row is captured only when it has a non-empty captureWidgetKey, does not
                // set preventImageCapturing, and a loader exists. The null check also lets the
                // loader be passed on as non-null.
                val captureModifier = Modifier.optional(item.captureWidgetKey.isNotEmpty() && !item.preventImageCapturing && bitmapLoader != null) {
                    matchOverviewCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                }
                matchWidgetHeader(
                    captureModifier,
                    item,
                    composer,
                    0,
                    0,
                )
                composer.endReplaceGroup()
            }
            is MatchStatisticsItemUIModel -> {
                composer.startReplaceGroup(1093087768)
                // Statistics rows check only for a loader. They have no key or opt-out condition
                // here.
                MatchStatisticsWidgetItem(
                    Modifier.optional(bitmapLoader != null) {
                        matchStatisticWidgetCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                    },
                    item,
                    composer,
                    0,
                    0,
                )
                composer.endReplaceGroup()
            }
            is MatchStatisticsTeamsUIModel -> {
                composer.startReplaceGroup(1093108301)
                // Team statistics rows need a non-empty captureWidgetKey and a loader. No prevent
                // flag is checked.
                MatchStatisticsWidgetTeams(
                    Modifier.optional(item.captureWidgetKey.isNotEmpty() && bitmapLoader != null) {
                        matchTableCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                    },
                    item,
                    onClick,
                    composer,
                    0,
                    0,
                )
                composer.endReplaceGroup()
            }
            is MatchEventsWidgetUIModel -> {
                composer.startReplaceGroup(1093130902)
                MatchEventsWidget(null, item, onEventClick, onClick, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is MatchMeetingsOverallUiModel -> {
                composer.startReplaceGroup(1093139496)
                // Meetings rows check preventImageCapturing and the loader, but not
                // captureWidgetKey.
                MatchMeetingsOverall(
                    Modifier.optional(!item.preventImageCapturing && bitmapLoader != null) {
                        matchHomeMeetingsCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                    },
                    item,
                    onClick,
                    composer,
                    0,
                    0,
                )
                composer.endReplaceGroup()
            }
            is MatchMeetingsHistoryMatchesUiModel -> {
                composer.startReplaceGroup(1093162786)
                MatchMeetingsHistoryMatches(
                    Modifier.optional(!item.preventImageCapturing && bitmapLoader != null) {
                        matchHomeMeetingsAltCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                    },
                    item,
                    onMeetingsClick,
                    0,
                    composer,
                    3072,
                    0,
                )
                composer.endReplaceGroup()
            }
            is MatchWidgetButtonUIModel -> {
                composer.startReplaceGroup(1093186983)
                matchWidgetButton(null, item, onButtonClick, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is MatchTeamsInformationWidgetUIModel -> {
                composer.startReplaceGroup(1093193815)
                MatchTeamsInformationSwitcher(item, onSwitcherClick, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchTeamsInfoWidgetComponentsUIModel -> {
                composer.startReplaceGroup(1093201280)
                MatchTeamsInfoWidgetComponents(item, onTeamClick, onLineupClick, composer, 0)
                composer.endReplaceGroup()
            }
            is AboutMatchWidgetUIModel -> {
                composer.startReplaceGroup(1093209553)
                aboutMatchWidget(null, item, onTeamClick, onFeedClick, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is TableBlockTitleItemUIModel -> {
                composer.startReplaceGroup(-469986597)
                // Table rows use preventCapture, a different field from the match widgets'
                // preventImageCapturing.
                tableTitleView(
                    Modifier.optional(!item.preventCapture && bitmapLoader != null) {
                        matchHomeTableCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                    },
                    item,
                    composer,
                    0,
                    0,
                )
                composer.endReplaceGroup()
            }
            is TableHeaderIndicatorsItemUIModel -> {
                composer.startReplaceGroup(-469394063)
                // This header and every table position row get the same scrollState. A horizontal
                // offset set in one is therefore the one all of them receive.
                tableIndicatorHeaderView(
                    Modifier.optional(!item.preventCapture && bitmapLoader != null) {
                        matchHomeTableAltCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                    },
                    item,
                    scrollState,
                    composer,
                    0,
                    0,
                )
                composer.endReplaceGroup()
            }
            is TablePositionItemUIModel -> {
                composer.startReplaceGroup(-468728183)
                val rowModifier = Modifier.optional(!item.preventCapture && bitmapLoader != null) {
                    matchHomeTableThirdCaptureModifier(bitmapLoader = bitmapLoader, uiModel = item, index = index)
                }
                // remembered per row, starts empty
                composer.startReplaceGroup(1093285682)
                // rememberedValue returns Composer.Empty only the first time this slot is
                // composed. After that, the state stored below is reused on every recomposition of
                // this row until the slot leaves composition.
                var rememberedRowState = composer.rememberedValue()
                if (rememberedRowState == Composer.Empty) {
                    rememberedRowState = mutableStateOf<Any?>(null)
                    composer.updateRememberedValue(rememberedRowState)
                }
                // The slot only ever holds the MutableState stored just above, because the inner
                // group key keeps it in the same position.
                val rowState = rememberedRowState as MutableState<Any?>
                composer.endReplaceGroup()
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
                    composer,
                    196608,
                    0,
                )
                composer.endReplaceGroup()
            }
            is FullTableButtonItem -> {
                composer.startReplaceGroup(1093289084)
                fullTableButton(null, onFullTableClick, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is TableBottomRoundedSpaceItem -> {
                composer.startReplaceGroup(1093292330)
                tableRoundedButtonSpace(null, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is MatchHomeStatusUiModel -> {
                composer.startReplaceGroup(1093295052)
                MatchBroadcastWidget(null, item, onOddsClick, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is BlockVerticalSpaceUIModel -> {
                composer.startReplaceGroup(1093301824)
                O.a(androidx.compose.foundation.layout.SizeKt.i(androidx.compose.foundation.layout.SizeKt.h(Modifier, 0f, 1, null), Dp(item.sizeDp)).applyMainBackground(item.backgroundType), composer, 0)
                composer.endReplaceGroup()
            }
            is MatchSquadWidgetHeaderUIModel -> {
                composer.startReplaceGroup(1093311249)
                MatchSquadWidgetHeaderView(null, item, onStatsClick, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is MatchLineupGroupUiModel -> {
                composer.startReplaceGroup(1093318382)
                MatchSquadPreviousMatchNoticeView(null, item, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is MatchSquadGroupUIModel -> {
                composer.startReplaceGroup(1093323452)
                groupHeaderView(item, onNewsClick, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchSquadTeamUIModel -> {
                composer.startReplaceGroup(1093330733)
                teamPickerView(item, onTeamPickClick, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchSquadFormationUIModel -> {
                composer.startReplaceGroup(1093337354)
                drawSquadFormation(null, item, onPlayerClick, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is MatchLineUpPlayerUiModel -> {
                composer.startReplaceGroup(1093344338)
                // while the list is scrolling the stored coordinates are reset and not handed on
                val coordinatesStateInner = if (lazyListState.a()) {
                    // coordinatesState is one instance shared by every player row. A reset here
                    // clears whatever any row last stored in it, and the reset repeats on each
                    // recomposition while the condition holds.
                    coordinatesState.value = androidx.compose.ui.geometry.g.d(androidx.compose.ui.geometry.g.b.b())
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
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            is MatchSquadInfoUIModel -> {
                composer.startReplaceGroup(1093363043)
                squadInfoView(item, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchLineupPlayerUiModel -> {
                composer.startReplaceGroup(1093367725)
                MatchPlayersStartInPrevMatchView(null, item, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is MatchBannerAdUIModel -> {
                composer.startReplaceGroup(1093372339)
                // Only this banner and the vertical space rows are built on the modifier given to
                // the constructor. The other rows start from a fresh Modifier or null.
                MatchBannerAdView(
                    androidx.compose.foundation.layout.SizeKt.b(modifier, 0f, Dp(8f), 1, null),
                    item,
                    "Match Home",
                    composer,
                    384,
                    0,
                )
                composer.endReplaceGroup()
            }
            is MatchBettingOddsUIModel -> {
                composer.startReplaceGroup(1093380099)
                matchBettingOddsWidget(item, composer, MatchBettingOddsUIModel.`$stable`)
                composer.endReplaceGroup()
            }
            is MatchFactoidUIModel -> {
                composer.startReplaceGroup(1093384211)
                MatchFactoidItemView(item, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchTopPlayersUiModel -> {
                composer.startReplaceGroup(1093387221)
                renderMoreContentView(item, onMoreContentClick, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchContentFeedTitleUIModel -> {
                composer.startReplaceGroup(1093394168)
                renderTitleView(item, composer, 0)
                composer.endReplaceGroup()
            }
            is NewsFeedItemUIModel -> {
                composer.startReplaceGroup(1093397107)
                NewsFeedItemView(item, onNewsItemClick, onNewsCommentsClick, composer, 0)
                composer.endReplaceGroup()
            }
            is PostFeedItemUIModel -> {
                composer.startReplaceGroup(-464178251)
                postsFeedItemView(item, onPostClick, onPostCommentsClick, onPostMenuClick, onPostBlogClick, postMenuState, onPostOpenClick, onPostRouteClick, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchBestPlayersStatsTeamsUIModel -> {
                composer.startReplaceGroup(1093423049)
                showTeamsView(item, onStatsTeamClick, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchBestPlayersStatsTwoButtonsUIModel -> {
                composer.startReplaceGroup(1093430083)
                showTwoButtons(item, onStatsButtonClick, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchBestPlayersStatsThreeButtonsUIModel -> {
                composer.startReplaceGroup(1093437989)
                showThreeButtons(item, onStatsButtonClick, composer, 0)
                composer.endReplaceGroup()
            }
            is MatchBestPlayersStatsItemsUIModel -> {
                composer.startReplaceGroup(1093445755)
                // onSecondaryClick is also the handler given to penalty shootout lines. Both kinds
                // of row report to the same callback.
                showStatsView(item, onSecondaryClick, onStatsItemClick, composer, 0)
                composer.endReplaceGroup()
            }
            else -> {
                // Any ListItem type without a branch crashes the list with
                // UnsupportedOperationException, so each new item type needs its own branch above.
                // The group is closed before the throw, which keeps start and end paired.
                composer.startReplaceGroup(-462689972)
                composer.endReplaceGroup()
                throw UnsupportedOperationException("Unknown item type ${item::class} in MatchScreen LazyList")
            }
        }
        // This closes the trace event opened before the when, and again only while a trace is
        // being recorded.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
