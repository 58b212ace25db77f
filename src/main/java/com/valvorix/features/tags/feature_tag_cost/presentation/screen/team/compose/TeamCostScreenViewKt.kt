/*
 * Renders the team cost tab in Compose. TeamCostScreenView picks what to show from the state's
 * load type and item list: an empty-state message, a shimmer placeholder, an error with retry, or
 * the data list. Data flows from TeamCostScreenView to ScreenData to TeamCostLazyColumn.
 * TeamCostLazyColumn maps each render item by its runtime class to a widget and passes the click
 * callbacks on unchanged. Scroll position is read from the state when the list state is first
 * remembered and reported back through onSaveScrollState, so the caller must store it and pass it
 * in again.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.compose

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.tag.drawWidget
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.applyShimmer
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.features.tags.feature_tag_cost.presentation.common.compose.CostChartView
import com.valvorix.features.tags.feature_tag_cost.presentation.common.compose.CostCommonInfoWidget
import com.valvorix.features.tags.feature_tag_cost.presentation.common.compose.CostInsightsWidget
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoWidgetUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostInsightsWidgetUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.model.TeamFinancialComparisonUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state.TeamCostScreenState

import compose.ThemeColors

/**
 * Shimmer placeholder sketching the loaded layout. It draws a row of four 200×100dp cards, two
 * full-width 300dp blocks, and a row of six cards, all spaced 16dp apart and shimmered together by
 * the column's modifier.
 */
@Composable
private fun Loading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp)
            .applyShimmer(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalSpace(16.dp)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            repeat(4) {
                Spacer(
                    modifier = Modifier
                        .height(100.dp)
                        .width(200.dp)
                        .applyMainBackground(BackgroundMainType.ROUNDED)
                )
                // The gap goes only after cards 0 to 2, so the four cards get three 8dp gaps and
                // no gap trails the last one.
                if (it != 3) {
                    HorizontalSpace(8.dp)
                }
            }
        }
        Spacer(
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth()
                .applyMainBackground(BackgroundMainType.ROUNDED)
        )
        Spacer(
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth()
                .applyMainBackground(BackgroundMainType.ROUNDED)
        )
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            repeat(6) {
                Spacer(
                    modifier = Modifier
                        .height(100.dp)
                        .width(200.dp)
                        .applyMainBackground(BackgroundMainType.ROUNDED)
                )
                // Same rule for six cards: indices 0 to 4 get a gap, giving five gaps.
                if (it != 5) {
                    HorizontalSpace(8.dp)
                }
            }
        }
    }
}

/**
 * Hosts the loaded list inside a pull-to-refresh box, restoring and reporting the list's scroll
 * position; TeamCostLazyColumn supplies the rows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ScreenData(
    modifier: Modifier = Modifier,
    renderItems: ViewRenderItems,
    initialScrollState: ListScrollPosition,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onUnlockDataClick: (String) -> Unit,
    onRefresh: () -> Unit,
    onTagClick: (String) -> Unit,
    onTagInformationItemClick: (Any) -> Unit
) {
    // Refreshing is fixed at false. The indicator therefore shows only while the user pulls, and
    // the gesture stays enabled. Any reload and its progress are left to onRefresh and the state
    // the caller passes in next.
    val isRefreshing = false

    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh
    )

    // pullRefresh is applied before the 8dp horizontal padding, so the pull area and the indicator
    // share the list's inset. rememberNestedScrollInteropConnection lets the list's scrolling take
    // part in nested scrolling of a hosting Android View parent.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState, enabled = !isRefreshing)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
            .padding(horizontal = 8.dp)
    ) {
        // These values are used only when the state is first remembered, and later changes to
        // initialScrollState are ignored. For example, index 5 with offset 40 opens with item 5 at
        // the top, already scrolled 40px into it.
        val listState = rememberLazyListState(
            initialScrollState.index,
            initialScrollState.offset
        )
        // The block reads listState at the moment it runs, so it reports the position the user
        // reached, not the initial one.
        OnDispose {
            onSaveScrollState(
                ListScrollPosition(
                    listState.firstVisibleItemIndex,
                    listState.firstVisibleItemScrollOffset
                )
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            flingBehavior = limitedScrollSpeedFlingBehavior()
        ) {
            TeamCostLazyColumn(
                renderItems = renderItems,
                onUnlockDataClick = onUnlockDataClick,
                onTagClick = onTagClick,
                onTagInformationItemClick = onTagInformationItemClick
            )
        }

        // Declared after the LazyColumn so it draws above the list, centered at the top. With
        // scale false it does not shrink while being pulled.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ThemeColors.refreshIndicator().getColor(),
            scale = false
        )
    }
}

/**
 * Emits one lazy item per render item and only adds rows to the enclosing LazyColumn. Keys come
 * from itemId, so ids must be unique across the list; LazyColumn rejects duplicate keys.
 * contentType is the model's class, so compositions are reused only between items of the same
 * type. onUnlockDataClick is shared by the chart, the comparison widget's icon and the insights
 * widget; onTagClick serves both the tag widget and the comparison text field. A model with no
 * branch here throws UnsupportedOperationException during composition. Any new item type added to
 * the render list therefore needs its own branch.
 */
private fun LazyListScope.TeamCostLazyColumn(
    renderItems: ViewRenderItems,
    onUnlockDataClick: (String) -> Unit,
    onTagClick: (String) -> Unit,
    onTagInformationItemClick: (Any) -> Unit
) {
    items(
        count = renderItems.items.size,
        key = { index -> renderItems.items[index].itemId },
        contentType = { index -> renderItems.items[index]::class }
    ) { index ->
        when (val item = renderItems.items[index]) {
            is VerticalSpaceUIModel -> VerticalSpace(item.sizeDp.dp)
            is HeaderAdsBannerUIModel -> AdHeaderBanner(
                ad = item,
                modifier = Modifier
                    .fillMaxWidth(),
                screenKey = "Match Broadcast"
            )
            is AdsFooterBannerUIModel -> AdsFooterComponent(
                modifier = Modifier
                    .fillMaxWidth(),
                screenName = "Team cost tab",
                item = item
            )
            is CostChartUIModel -> CostChartView(Modifier, chart = item, onSelect = onUnlockDataClick)
            is TagInformationUIModel -> drawWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .applyMainBackground(BackgroundMainType.ROUNDED)
                    .padding(8.dp),
                model = item,
                onTagClick = onTagClick,
                onItemClick = onTagInformationItemClick
            )
            is TeamFinancialComparisonUIModel -> TeamFinancialComparisonWidget(
                item = item,
                onTextFieldClick = onTagClick,
                onTextIconClick = onUnlockDataClick
            )
            is CostCommonInfoWidgetUIModel -> CostCommonInfoWidget(model = item)
            is CostInsightsWidgetUIModel -> CostInsightsWidget(model = item, onUnlockClick = onUnlockDataClick)
            else -> throw UnsupportedOperationException("Unknown item type ${item::class} in MatchTableScreen LazyList")
        }
    }
}

/**
 * Entry composable for the tab, filling the screen with the main background and choosing content
 * from loadUIStateType. It keeps no state of its own: scroll position, refresh, retry and clicks
 * all go back to the caller through the callbacks.
 */
@Composable
fun TeamCostScreenView(
    state: TeamCostScreenState,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onUnlockDataClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onTagClick: (String) -> Unit,
    onTagInformationItemClick: (Any) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.mainBackground().getColor())
    ) {
        when (state.loadUIStateType) {
            LoadUIStateType.NONE -> {
                // The empty check runs only in the NONE state, so a loaded but empty list shows
                // the empty-state message instead of an empty LazyColumn.
                if (state.renderItems.items.isEmpty()) {
                    EmptyData(
                        icon = DrawableIds.emptyStateIcon,
                        text = StringResourceIds.emptyStateMessage
                    )
                } else {
                    ScreenData(
                        renderItems = state.renderItems,
                        initialScrollState = state.initialScrollState,
                        onSaveScrollState = onSaveScrollState,
                        onUnlockDataClick = onUnlockDataClick,
                        onRefresh = onRefresh,
                        onTagClick = onTagClick,
                        onTagInformationItemClick = onTagInformationItemClick
                    )
                }
            }
            // Loading and error replace the list entirely. The scroll position is reported again
            // only if a ScreenData list had been composed.
            LoadUIStateType.LOADING -> Loading()
            // Retry goes to onRetryClick and not to onRefresh, so the caller can treat retrying
            // after an error differently from a pull refresh.
            LoadUIStateType.ERROR -> ErrorData(onRetry = onRetryClick)
        }
    }
}
