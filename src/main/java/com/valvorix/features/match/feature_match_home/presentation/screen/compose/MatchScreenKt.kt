/*
 * Renders the match home screen in Jetpack Compose: MatchScreen shows a shimmer skeleton, an error
 * view with retry, or the data list, depending on the state's loading type, and always composes a
 * snackbar and a player-stats bottom sheet as well. MatchScreenData hosts a pull-to-refresh
 * LazyColumn whose rows come from lazyColumnContent. That function keys each render item by its
 * id, groups items by class and appends an optional footer ad. Scroll position comes in as an
 * initial index and offset and goes back out through onSaveScrollState. A suspended-match tooltip
 * is drawn over the list once a row has reported an anchor position, and stays until the user
 * closes it.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.runtime.State
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_ui.presentation.compose.common.ComposeSnackbar
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.HintTooltipView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatsBottomSheetDialog
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.shimmer
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableCellUIModel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.MatchResultIndicatorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionDiffIndicatorType
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState

import compose.AppColors

/**
 * Builds the loaded screen: a padded Box holding the lazy list, the pull-refresh indicator and,
 * when needed, the suspended-match tooltip. It receives every click callback from MatchScreen and
 * passes it on to the rows unchanged. The only state it owns is the list scroll position, a shared
 * column scroll state, the hint anchor and the hint visibility flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MatchScreenData(
    adsModel: AdsFooterBannerUIModel?,
    scrollState: ListScrollPosition,
    bitmapLoader: StatefulBitmapLoader?,
    modifier: Modifier = Modifier,
    items: ViewRenderItems,
    onTeamClick: (String) -> Unit,
    onBestPlayersTeamClick: (String) -> Unit,
    onPlayerClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onTagClick: (String) -> Unit,
    onShowMoreStatisticsClick: () -> Unit,
    onMatchEventSelected: (String) -> Unit,
    onInfoWidgetTeamSelected: (String) -> Unit,
    onInformationWidgetItemClick: (Any) -> Unit,
    onFullTableClick: () -> Unit,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onSquadViewTypeClick: (MatchSquadViewType) -> Unit,
    onSquadGroupHeaderClick: (MatchSquadGroupType) -> Unit,
    onSquadTeamClick: (String) -> Unit,
    onShowAllBroadcastClick: () -> Unit,
    onRefresh: () -> Unit,
    onSquadPlayerClick: (String) -> Unit,
    onSquadCoachClick: (String) -> Unit,
    onPostClick: (String) -> Unit,
    onPostCommentsClick: (String) -> Unit,
    onPostEditClick: (String) -> Unit,
    onPostDeleteClick: (String) -> Unit,
    onPostReportClick: (String, String) -> Unit,
    onPostAdminMenuClick: (AdminAction) -> Unit,
    onPostBlogClick: (String) -> Unit,
    onNewsClick: (String) -> Unit,
    onNewsCommentsClick: (String) -> Unit,
    onTeamMoreContentClick: (String) -> Unit,
    onBestPlayersStatsButtonClick: (MatchBestPlayersStatsButtonType) -> Unit,
    onTeamNextMatchLick: (String) -> Unit,
    onBestPlayersStatClick: (String) -> Unit,
    onTableValueClick: (TableCellUIModel.TextValue) -> Unit,
    onSuspendedHintCloseClick: () -> Unit,
    showSuspendedHint: Boolean
) {
    // refreshing is fixed to false, so the indicator follows the pull gesture and calls onRefresh
    // on release; no loading flag from this screen keeps it on screen afterwards.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = onRefresh
    )
    // Screen position where the suspended-match hint is anchored; set by the list items
    val hintPosition = remember { mutableStateOf(Offset.Unspecified) }
    // Seeded from showSuspendedHint only on the first composition, because remember has no key; a
    // later change to the parameter does not reach it, and only dismissBottomNotification sets it
    // back to false.
    val showHint = remember { mutableStateOf(showSuspendedHint) }
    // pullRefresh and the nested-scroll interop connection come before padding, so they span the
    // whole area including the 8 dp side margins. The interop connection lets the list's scrolling
    // cooperate with a View-based scrolling parent.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(horizontal = 8.dp)
    ) {
        // A single ScrollState is remembered at this level and handed to every row that takes it,
        // so its offset is kept when those rows scroll out of composition and come back.
        val columnScrollState = rememberScrollState()
        // The index and offset are only read when the state is first created; changing scrollState
        // later does not move a list that already exists. For example, scrollState (5, 120) opens
        // with item 5 at the top, scrolled 120 px into it.
        val listState = rememberLazyListState(scrollState.index, scrollState.offset)
        OnDispose {
            // saveScrollState reads the list position at the moment this block runs and reports it
            // through onSaveScrollState.
            saveScrollState(onSaveScrollState, listState)
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            flingBehavior = limitedScrollSpeedFlingBehavior()
        ) {
            // Arguments are passed by position, and many callbacks share the type (ListItem?)
            // -> Unit, so swapping two of them still compiles but wires clicks to the wrong
            // handler; keep this order identical to the lazyColumnContent parameter list.
            lazyColumnContent(
                items, adsModel, modifier, onTeamClick, onPlayerClick, bitmapLoader, onTagClick, onMatchClick,
                onShowMoreStatisticsClick, onInfoWidgetTeamSelected, onMatchEventSelected,
                onInformationWidgetItemClick, onTeamNextMatchLick, columnScrollState,
                onTableValueClick, onFullTableClick, onShowAllBroadcastClick, onSquadViewTypeClick,
                onSquadGroupHeaderClick, onSquadTeamClick, onSquadPlayerClick, onSquadCoachClick, listState,
                hintPosition, onTeamMoreContentClick, onNewsClick, onNewsCommentsClick, onPostClick,
                onPostCommentsClick, onPostEditClick, onPostDeleteClick, onPostReportClick, onPostAdminMenuClick,
                onPostBlogClick, onBestPlayersTeamClick, onBestPlayersStatsButtonClick, onBestPlayersStatClick,
                this
            )
        }
        // Drawn after the LazyColumn inside the same Box, so it sits on top of the list at the top
        // centre.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = themeColor(AppColors.refreshIndicator)
        )
        // Both conditions are needed: the user has not closed the hint, and some row has written a
        // real anchor into hintPosition. Offset.Unspecified means no anchor is known yet, so
        // nothing is drawn before the matching row has been laid out.
        if (showHint.value && hintPosition.value != Offset.Unspecified) {
            val position = hintPosition.value
            // The coordinates are truncated to Int, and 18 dp, converted by dpToPx, is added to y
            // so the tooltip sits below the anchor. For example, an anchor of (120.7, 300.2) gives
            // x = 120 and y = 300 plus the converted 18 dp.
            HintTooltipView(
                position.x.toInt(),
                position.y.toInt() + 18.dp.dpToPx(),
                stringResource(StringsR.string.suspended_match_hint),
                { dismissBottomNotification(showHint, onSuspendedHintCloseClick) },
            )
        }
    }
}

/**
 * Public entry point for the match screen. It switches on state.loadingState to choose which
 * content to show, and it forwards every callback into MatchScreenData unchanged. The snackbar and
 * the bottom sheet are composed in every loading state.
 */
@Composable
fun MatchScreen(
    state: MatchScreenState,
    bitmapLoader: StatefulBitmapLoader?,
    bottomNotificationState: State<String>,
    onTeamClick: (String) -> Unit,
    onBestPlayersTeamClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onShowMoreStatisticsClick: () -> Unit,
    onMatchEventSelected: (String) -> Unit,
    onPlayerClick: (String) -> Unit,
    onTagClick: (String) -> Unit,
    onInfoWidgetTeamSelected: (String) -> Unit,
    onInformationWidgetItemClick: (Any) -> Unit,
    onFullTableClick: () -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onSquadViewTypeClick: (MatchSquadViewType) -> Unit,
    onSquadGroupHeaderClick: (MatchSquadGroupType) -> Unit,
    onSquadTeamClick: (String) -> Unit,
    onShowAllBroadcastClick: () -> Unit,
    onSquadPlayerClick: (String) -> Unit,
    onSquadCoachClick: (String) -> Unit,
    onBottomDialogDismiss: () -> Unit,
    onPostClick: (String) -> Unit,
    onPostCommentsClick: (String) -> Unit,
    onPostEditClick: (String) -> Unit,
    onPostDeleteClick: (String) -> Unit,
    onPostReportClick: (String, String) -> Unit,
    onPostAdminMenuClick: (AdminAction) -> Unit,
    onPostBlogClick: (String) -> Unit,
    onNewsClick: (String) -> Unit,
    onNewsCommentsClick: (String) -> Unit,
    onTeamMoreContentClick: (String) -> Unit,
    onBestPlayersStatsButtonClick: (MatchBestPlayersStatsButtonType) -> Unit,
    onTeamNextMatchLick: (String) -> Unit,
    onBestPlayersStatClick: (String) -> Unit,
    onTableValueClick: (TableCellUIModel.TextValue) -> Unit,
    onSuspendedHintCloseClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Only NONE builds the data list; LOADING and ERROR show placeholders, so nothing from
        // renderItems is composed while loading or after a failure.
        when (state.loadingState) {
            // The initial scroll position, ad model, render items and hint flag are taken from
            // state here; the remaining parameters are callbacks passed straight through.
            LoadUIStateType.NONE ->
                MatchScreenData(
                    adsModel = state.adsFooterBannerUIModel,
                    scrollState = state.initialScrollState,
                    bitmapLoader = bitmapLoader,
                    items = state.renderItems,
                    onTeamClick = onTeamClick,
                    onBestPlayersTeamClick = onBestPlayersTeamClick,
                    onPlayerClick = onPlayerClick,
                    onMatchClick = onMatchClick,
                    onTagClick = onTagClick,
                    onShowMoreStatisticsClick = onShowMoreStatisticsClick,
                    onMatchEventSelected = onMatchEventSelected,
                    onInfoWidgetTeamSelected = onInfoWidgetTeamSelected,
                    onInformationWidgetItemClick = onInformationWidgetItemClick,
                    onFullTableClick = onFullTableClick,
                    onSaveScrollState = onSaveScrollState,
                    onSquadViewTypeClick = onSquadViewTypeClick,
                    onSquadGroupHeaderClick = onSquadGroupHeaderClick,
                    onSquadTeamClick = onSquadTeamClick,
                    onShowAllBroadcastClick = onShowAllBroadcastClick,
                    onRefresh = onRefresh,
                    onSquadPlayerClick = onSquadPlayerClick,
                    onSquadCoachClick = onSquadCoachClick,
                    onPostClick = onPostClick,
                    onPostCommentsClick = onPostCommentsClick,
                    onPostEditClick = onPostEditClick,
                    onPostDeleteClick = onPostDeleteClick,
                    onPostReportClick = onPostReportClick,
                    onPostAdminMenuClick = onPostAdminMenuClick,
                    onPostBlogClick = onPostBlogClick,
                    onNewsClick = onNewsClick,
                    onNewsCommentsClick = onNewsCommentsClick,
                    onTeamMoreContentClick = onTeamMoreContentClick,
                    onBestPlayersStatsButtonClick = onBestPlayersStatsButtonClick,
                    onTeamNextMatchLick = onTeamNextMatchLick,
                    onBestPlayersStatClick = onBestPlayersStatClick,
                    onTableValueClick = onTableValueClick,
                    onSuspendedHintCloseClick = onSuspendedHintCloseClick,
                    showSuspendedHint = state.showSuspendedPlayerTooltip
                )
            LoadUIStateType.LOADING -> MatchScreenLoading()
            // onRetryClick is used only in this branch; a retry is expected to change loadingState
            // so that a different branch gets chosen.
            LoadUIStateType.ERROR -> ErrorData(onRetry = onRetryClick)
        }
        // Placed after the when block inside the Box, so it draws over whichever content is
        // showing, anchored to the bottom edge. Its text comes from bottomNotificationState.
        ComposeSnackbar(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            bottomNotificationState
        )
    }
    // Composed outside the Box and in every loading state; what it shows depends only on
    // state.bottomSheetRenderItems. Player clicks inside it reuse onPlayerClick, the same callback
    // the list uses.
    MatchPlayerStatsBottomSheetDialog(state.bottomSheetRenderItems, onPlayerClick, onBottomDialogDismiss)
}

/**
 * Shimmer skeleton shown while the match loads. It is three grey blocks shaped roughly like a
 * small card, a two-row table with a button and a large media box. The column scrolls vertically,
 * so the skeleton stays reachable on short screens.
 */
@Composable
private fun MatchScreenLoading(modifier: Modifier = Modifier) {
    // shimmer is applied to the whole column, so every skeleton block animates together.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .shimmer(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Padding before backgroundMain acts as an outer margin and padding after it as inner
        // spacing. For example, the 240 dp width minus 8 dp on each side leaves a 224 dp
        // background, and 208 dp for content after the inner 8 dp.
        Box(
            modifier = Modifier
                .width(240.dp)
                .height(150.dp)
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .backgroundMain(BackgroundMainType.ROUNDED)
                .padding(8.dp)
        ) {
            // Three accent bars, 20, 30 and 20 dp tall, separated by 8 dp gaps, stand in for lines
            // of text.
            Column {
                Spacer(
                    Modifier
                        .height(20.dp)
                        .width(100.dp)
                        .background(themeColor(AppColors.skeletonAccent))
                )
                Spacer(Modifier.height(8.dp))
                Spacer(
                    Modifier
                        .height(30.dp)
                        .width(100.dp)
                        .background(themeColor(AppColors.skeletonAccent))
                )
                Spacer(Modifier.height(8.dp))
                Spacer(
                    Modifier
                        .height(20.dp)
                        .width(150.dp)
                        .background(themeColor(AppColors.skeletonAccent))
                )
            }
        }
        // Table placeholder with the same outer margin, background and inner padding order as the
        // card above, but full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .backgroundMain(BackgroundMainType.ROUNDED)
                .padding(horizontal = 8.dp, vertical = 16.dp)
        ) {
            // Two identical rows, each separated from the next by 1 dp vertical padding.
            repeat(2) {
                Row(
                    modifier = Modifier
                        .padding(vertical = 1.dp)
                        .fillMaxWidth()
                        .background(themeColor(AppColors.skeletonBackground), RoundedCornerShape(8.dp))
                ) {
                    // An empty 200 dp spacer that only reserves width for a table cell; it has no
                    // background of its own, so the row's background shows through.
                    Spacer(
                        Modifier
                            .height(40.dp)
                            .width(200.dp)
                    )
                    // A 2 dp accent bar that looks like a column divider after the reserved cell.
                    Spacer(
                        Modifier
                            .height(40.dp)
                            .width(2.dp)
                            .background(themeColor(AppColors.skeletonAccent))
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
            // Button placeholder inset 50 dp on each side; padding comes before fillMaxWidth and
            // background, so the grey area is narrower than the table.
            Spacer(
                Modifier
                    .padding(horizontal = 50.dp)
                    .height(40.dp)
                    .fillMaxWidth()
                    .background(themeColor(AppColors.skeletonBackground))
            )
        }
        // Media placeholder 200 dp tall, with the inner spacer centred by contentAlignment.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .backgroundMain(BackgroundMainType.ROUNDED)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // 150 dp tall grey block inset 40 dp from each side, with 16 dp rounded corners.
            Spacer(
                Modifier
                    .height(150.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .background(themeColor(AppColors.skeletonBackground), RoundedCornerShape(16.dp))
            )
        }
    }
}

/**
 * Adds the screen's rows to the given LazyListScope: one row per render item, then at most one ad
 * row at the end. The parameter order differs from MatchScreenItemContent's argument order below,
 * so each call site has to be checked on its own when a callback is added or moved.
 */
private fun lazyColumnContent(
    items: ViewRenderItems,
    adsModel: AdsFooterBannerUIModel?,
    modifier: Modifier,
    onTeamClick: (String) -> Unit,
    onPlayerClick: (String) -> Unit,
    bitmapLoader: StatefulBitmapLoader?,
    onTagClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onShowMoreStatisticsClick: () -> Unit,
    onInfoWidgetTeamSelected: (String) -> Unit,
    onMatchEventSelected: (String) -> Unit,
    onInformationWidgetItemClick: (Any) -> Unit,
    onTeamNextMatchLick: (String) -> Unit,
    columnScrollState: ScrollState,
    onTableValueClick: (TableCellUIModel.TextValue) -> Unit,
    onFullTableClick: () -> Unit,
    onShowAllBroadcastClick: () -> Unit,
    onSquadViewTypeClick: (MatchSquadViewType) -> Unit,
    onSquadGroupHeaderClick: (MatchSquadGroupType) -> Unit,
    onSquadTeamClick: (String) -> Unit,
    onSquadPlayerClick: (String) -> Unit,
    onSquadCoachClick: (String) -> Unit,
    listState: LazyListState,
    hintPosition: MutableState<Offset>,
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
    onBestPlayersStatClick: (String) -> Unit,
    lazyListScope: LazyListScope
) {
    // count equals the size of the render list, so every index that itemKey and itemContentType
    // receive lies between 0 and size minus 1. The same MatchScreenItemContent instance renders
    // every index.
    lazyListScope.items(
        count = items.items.size,
        key = { index -> itemKey(items, index) },
        contentType = { index -> itemContentType(items, index) },
        itemContent = MatchScreenItemContent(
            items, modifier, onTeamClick, onPlayerClick, bitmapLoader, onMatchEventSelected, onMatchClick,
            onShowMoreStatisticsClick, onInfoWidgetTeamSelected, onTagClick, onInformationWidgetItemClick,
            onTeamNextMatchLick, columnScrollState, onTableValueClick, onFullTableClick, onShowAllBroadcastClick,
            onSquadViewTypeClick, onSquadGroupHeaderClick, onSquadTeamClick, onSquadPlayerClick, onSquadCoachClick,
            listState, hintPosition, onTeamMoreContentClick, onNewsClick, onNewsCommentsClick, onPostClick,
            onPostCommentsClick, onPostEditClick, onPostDeleteClick, onPostReportClick, onPostAdminMenuClick,
            onPostBlogClick, onBestPlayersTeamClick, onBestPlayersStatsButtonClick,
        )
    )
    // A null adsModel means no footer; otherwise the ad is added once, after all render items.
    if (adsModel != null) {
        // The ad key shares the key space with the render item ids. LazyColumn rejects duplicate
        // keys, so adsModel.id must differ from every item id.
        lazyListScope.item(key = adsModel.id, content = MatchScreenFooterAdItem(adsModel))
    }
}

/**
 * The item's id is used as its key, so the list keeps per-row state and scroll position attached
 * to the item when rows are inserted, removed or reordered; ids must be unique within the list.
 */
private fun itemKey(items: ViewRenderItems, index: Int): Any {
    return items.items[index].id
}

/**
 * Uses the item's runtime class as its content type, so Compose only reuses a row's composition
 * for another item of the same class.
 */
private fun itemContentType(items: ViewRenderItems, index: Int): Any {
    return items.items[index]::class
}

/**
 * Called when the suspended-match tooltip is closed; it hides the tooltip locally and then
 * notifies the owner.
 */
private fun dismissBottomNotification(
    state: MutableState<Boolean>,
    onDismiss: () -> Unit
) {
    // Clearing the flag first hides the tooltip on the next recomposition, whatever onDismiss
    // does. The flag is never set back to true within this composition.
    state.value = false
    onDismiss()
}

/**
 * Turns a LazyListState into the ListScrollPosition form that MatchScreenData's
 * rememberLazyListState accepts back as its initial index and offset.
 */
private fun saveScrollState(
    onSaveScrollState: (ListScrollPosition) -> Unit,
    state: LazyListState
) {
    // For example, with item 5 as the first visible item, scrolled 120 px into it, this reports
    // ListScrollPosition(5, 120).
    onSaveScrollState(ListScrollPosition(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset))
}
