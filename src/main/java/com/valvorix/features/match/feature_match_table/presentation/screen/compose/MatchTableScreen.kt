/*
 * Draws the match table screen from a MatchTableScreenState, where the loading state picks a
 * shimmer skeleton, an error view with retry, an empty view or the data list. ScreenData hosts the
 * LazyColumn, whose rows come from ScreenItemsContent, and adds pull-to-refresh, an optional
 * footer ad and a hint tooltip drawn over the list. The tooltip's anchor is shared state:
 * ScreenItemsContent writes a table row's LayoutCoordinates into adsBannerCenter, and ScreenData
 * reads them to place the hint. Scroll position comes in through state.initialScrollState and goes
 * out through onSaveScrollState when the list is disposed.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.HintTooltipView
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.shimmer
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.compose.resolveColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.MatchResultIndicatorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionDiffIndicatorType
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenState

import compose.ThemeColors

/**
 * Every user action is forwarded as a callback, and nothing here writes to the
 * MatchTableScreenState it receives.
 */
@Composable
fun MatchTableScreen(
    state: MatchTableScreenState,
    bitmapLoader: StatefulBitmapLoader?,
    onTagClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onPreviousRoundClick: () -> Unit,
    onNextRoundClick: () -> Unit,
    onMatchClick: (String) -> Unit,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onDuelExpandToggle: (String, Boolean) -> Unit,
    onTeamsTournamentPromotionTeamSelected: (String) -> Unit,
    onMatchTeaserFavoriteClick: (String) -> Unit,
    onShowFullStatsClick: () -> Unit,
    onPlayerClick: (String) -> Unit,
    onMatchBettingOddsClick: () -> Unit,
    onTeamPromotionTourSelected: (TeamTournamentPromotionTourUIModel) -> Unit,
    onTableValueClick: (String) -> Unit,
    onClickableValueHintClick: () -> Unit,
    onHintDismiss: () -> Unit,
    onHintShown: () -> Unit,
    onFullTableFriendlyClick: (String) -> Unit,
) {
    // The interop connection lets scrolling in this Compose tree take part in nested scrolling
    // with a hosting Android View.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        when (state.loadingState) {
            LoadUIStateType.NONE -> {
                // Only the render items decide emptiness. A loaded footer ad on its own still
                // leads to the empty view, because the ad is drawn only inside ScreenData.
                if (state.renderItems.items.isNotEmpty()) {
                    // The list reads initialScrollState only as starting values. The footer ad
                    // model decides the extra last item, and the tooltip flag, passed as
                    // isAdsEnabled, decides whether the hint starts visible.
                    ScreenData(
                        state = state.initialScrollState,
                        bitmapLoader = bitmapLoader,
                        items = state.renderItems,
                        onTagClick = onTagClick,
                        onPreviousRoundClick = onPreviousRoundClick,
                        onNextRoundClick = onNextRoundClick,
                        onMatchClick = onMatchClick,
                        onRefresh = onRefresh,
                        onSaveScrollState = onSaveScrollState,
                        onDuelExpandToggle = onDuelExpandToggle,
                        onMatchTeaserFavoriteClick = onMatchTeaserFavoriteClick,
                        onTeamsTournamentPromotionTeamSelected = onTeamsTournamentPromotionTeamSelected,
                        onTeamPromotionTourSelected = onTeamPromotionTourSelected,
                        onShowFullStatsClick = onShowFullStatsClick,
                        onPlayerClick = onPlayerClick,
                        onMatchBettingOddsClick = onMatchBettingOddsClick,
                        onTableValueClick = onTableValueClick,
                        loadedAdUIModel = state.adsFooterBannerUIModel,
                        isAdsEnabled = state.showClickableValueTooltip,
                        onClickableValueHintClick = onClickableValueHintClick,
                        onTouchDismiss = onHintDismiss,
                        onHintShown = onHintShown,
                        onFullTableFriendlyClick = onFullTableFriendlyClick,
                    )
                } else {
                    EmptyData(
                        icon = ResourcesR.drawable.ic_empty_table,
                        text = StringsR.string.table_empty,
                    )
                }
            }
            LoadUIStateType.LOADING -> {
                ScreenLoading()
            }
            LoadUIStateType.ERROR -> {
                ErrorData(
                    onRetry = onRetryClick,
                )
            }
        }
    }
}

/**
 * Opt-ins for pullRefresh from Material and pointerInteropFilter from Compose UI.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun ScreenData(
    modifier: Modifier = Modifier,
    state: ListScrollPosition,
    bitmapLoader: StatefulBitmapLoader?,
    items: ViewRenderItems,
    onTagClick: (String) -> Unit,
    onPreviousRoundClick: () -> Unit,
    onNextRoundClick: () -> Unit,
    onMatchClick: (String) -> Unit,
    onRefresh: () -> Unit,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onDuelExpandToggle: (String, Boolean) -> Unit,
    onMatchTeaserFavoriteClick: (String) -> Unit,
    onTeamsTournamentPromotionTeamSelected: (String) -> Unit,
    onTeamPromotionTourSelected: (TeamTournamentPromotionTourUIModel) -> Unit,
    onShowFullStatsClick: () -> Unit,
    onPlayerClick: (String) -> Unit,
    onMatchBettingOddsClick: () -> Unit,
    onTableValueClick: (String) -> Unit,
    loadedAdUIModel: AdsFooterBannerUIModel?,
    isAdsEnabled: Boolean,
    onClickableValueHintClick: () -> Unit,
    onTouchDismiss: () -> Unit,
    onHintShown: () -> Unit,
    onFullTableFriendlyClick: (String) -> Unit,
) {
    // refreshing is fixed at false, so the indicator springs back as soon as the pull is released.
    // onRefresh runs once the pull passes the threshold.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = false,
            onRefresh = onRefresh,
        )

    // Coordinates of the table row the clickable value hint points at
    val adsBannerCenter = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Index of the first table row; only that row reports its coordinates for the hint
    val selectedRowIndex = rememberSaveable { mutableIntStateOf(-1) }
    // remember has no key, so this is seeded from isAdsEnabled only on the first composition.
    // After that, only the touch filter and the hint's click change it, and both set it to false.
    var isAdTooltipVisible by remember { mutableStateOf(isAdsEnabled) }


    Box(
        modifier =
            modifier
                .pullRefresh(pullRefreshState)
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxSize()
                .padding(horizontal = 8.dp),
    ) {
        // A single ScrollState created here is handed to every item, so every item that uses it
        // reads and writes the same scroll position.
        val scrollState = rememberScrollState()
        // The saved position is read only when this state is first created. Later changes to the
        // state parameter do not move the list.
        val lazyListState =
            rememberLazyListState(
                initialFirstVisibleItemIndex = state.index,
                initialFirstVisibleItemScrollOffset = state.offset,
            )

        // When ScreenData leaves composition, for example on a switch to the loading, error or
        // empty branch, it reports the first visible item index and its pixel offset. The caller
        // can then hand them back as initialScrollState.
        OnDispose {
            onSaveScrollState(
                ListScrollPosition(
                    index = lazyListState.firstVisibleItemIndex,
                    offset = lazyListState.firstVisibleItemScrollOffset,
                ),
            )
        }

        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .pointerInteropFilter {
                        // Every pointer event on the list hides the tooltip and calls
                        // onTouchDismiss, each move included. So onTouchDismiss can fire many
                        // times during one gesture.
                        isAdTooltipVisible = false
                        onTouchDismiss()
                        // Returning false leaves the event unconsumed, so scrolling and item
                        // clicks still work.
                        false
                    },
            state = lazyListState,
            flingBehavior = limitedScrollSpeedFlingBehavior(),
        ) {
            // Keys come from item ids and must be unique across the whole list, the footer ad's id
            // included, or LazyColumn throws. The content type is the model class, so only items
            // of the same class reuse each other's compositions.
            items(
                count = items.items.size,
                key = { index -> items.items[index].id },
                contentType = { index -> items.items[index]::class },
            ) { index ->
                ScreenItemsContent(
                    index = index,
                    items = items,
                    bitmapLoader = bitmapLoader,
                    state = scrollState,
                    scrollFlag = adsBannerCenter,
                    onTagClick = onTagClick,
                    onTableValueClick = onTableValueClick,
                    onMatchClick = onMatchClick,
                    onDuelExpandToggle = onDuelExpandToggle,
                    onPreviousRoundClick = onPreviousRoundClick,
                    onNextRoundClick = onNextRoundClick,
                    onMatchTeaserFavoriteClick = onMatchTeaserFavoriteClick,
                    onMatchBettingOddsClick = onMatchBettingOddsClick,
                    onShowFullStatsClick = onShowFullStatsClick,
                    onPlayerClick = onPlayerClick,
                    onTeamPromotionTourSelected = onTeamPromotionTourSelected,
                    onTeamsTournamentPromotionTeamSelected = onTeamsTournamentPromotionTeamSelected,
                    onFullTableFriendlyClick = onFullTableFriendlyClick,
                    lastSelectedRowIndex = selectedRowIndex,
                )
            }
            // The footer ad is appended after all render items and never passes through
            // ScreenItemsContent.
            if (loadedAdUIModel != null) {
                item(key = loadedAdUIModel.id) {
                    FooterAdItemContent(loadedAdUIModel)
                }
            }
        }

        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = resolveColor(ThemeColors.refreshIndicator),
        )

        // Once hidden, the tooltip stays hidden for the life of this composition, because nothing
        // here sets isAdTooltipVisible back to true.
        AnimatedVisibility(visible = isAdTooltipVisible) {
            var isHintShownReported by remember { mutableStateOf(false) }
            val coordinates = adsBannerCenter.value
            // Nothing is drawn until a table row has reported its coordinates. Coordinates from a
            // row that has since left the layout, for example one scrolled away and disposed, are
            // skipped, so the hint disappears.
            if (coordinates != null && coordinates.isAttached) {
                val position = coordinates.positionInRoot()
                // x is the row's horizontal centre moved 8dp left, and y is 24dp below the row's
                // top. The width comes from the window bounds, which cover only the unclipped part
                // of the row. Example: a row 300px wide at root position (24, 400), with 8dp as
                // 16px and 24dp as 48px, gives x = 150 + 24 − 16 = 158 and y = 400 + 48 = 448.
                val xTarget =
                    (coordinates.boundsInWindow().width / 2).toInt() +
                        (position.x.toInt() - 8.dp.dpToPx())
                val yTarget = position.y.toInt() + 24.dp.dpToPx()
                val tooltipTitle = stringResource(StringsR.string.table_clickable_value_hint)
                HintTooltipView(
                    xTarget,
                    yTarget,
                    tooltipTitle,
                    {
                        // A tap on the hint reports the click, dismisses through the same callback
                        // a touch uses, and hides the tooltip locally.
                        onClickableValueHintClick()
                        onTouchDismiss()
                        isAdTooltipVisible = false
                    },
                )
                // onHintShown is reported once per composition of this content, and only after
                // coordinates were available. So it is never sent for a hint that did not render.
                if (!isHintShownReported) {
                    isHintShownReported = true
                    onHintShown()
                }
            }
        }
    }
}

/**
 * Skeleton shown while loading: 20 placeholder rows, each 40dp tall with 1dp padding above and
 * below, so the rows alone take 840dp. verticalScroll lets them scroll when that exceeds the
 * screen.
 */
@Composable
private fun ScreenLoading(modifier: Modifier = Modifier) {
    // The first padding keeps the rounded background away from the screen edges, and the second
    // pads the rows inside it. shimmer comes last in the chain, so it covers the area inside both
    // paddings.
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .backgroundMain(BackgroundMainType.ROUNDED)
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .shimmer(),
    ) {
        repeat(20) {
            Row(
                modifier =
                    Modifier
                        .padding(vertical = 1.dp)
                        .fillMaxWidth()
                        .background(resolveColor(ThemeColors.skeletonBackground), RoundedCornerShape(8.dp)),
            ) {
                // Each placeholder row is a 200dp blank segment followed by a 2dp accent-coloured
                // bar, both on a rounded skeleton background.
                Spacer(
                    modifier =
                        Modifier
                            .height(40.dp)
                            .width(200.dp),
                )
                Spacer(
                    modifier =
                        Modifier
                            .height(40.dp)
                            .width(2.dp)
                            .background(resolveColor(ThemeColors.skeletonAccent)),
                )
            }
        }
    }
}
