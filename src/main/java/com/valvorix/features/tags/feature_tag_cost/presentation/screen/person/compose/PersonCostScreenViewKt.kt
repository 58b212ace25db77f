/*
 * Renders the person cost tab from a TagPersonCostState, choosing between an empty message, the
 * item list, a shimmer placeholder and an error view with retry. The list draws each
 * ViewRenderItems entry by its runtime type inside a pull-to-refresh LazyColumn and passes taps
 * straight to the hoisted callbacks. Scroll position comes in through initialScrollState and goes
 * back out through onSaveScrollState when the list leaves composition, so the caller must keep the
 * saved value and pass it back to restore the position.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.compose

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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.compose.material.ExperimentalMaterialApi

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.tag.drawWidget
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.applyShimmer
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.features.tags.feature_tag_cost.presentation.common.compose.CostInsightsWidget
import com.valvorix.features.tags.feature_tag_cost.presentation.common.compose.CostCommonInfoWidget
import com.valvorix.features.tags.feature_tag_cost.presentation.common.compose.CostChartView
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoWidgetUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostInsightsWidgetUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostInsightsWidgetUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonFinancialComparisonUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state.TagPersonCostState

import compose.ThemeColors

/**
 * Shown only when the item list is non-empty. Several item types send their taps to
 * onUnlockDataClick: the insights unlock, a chart selection, the comparison's secondary click, the
 * cost insights unlock and the common info click. That callback therefore receives link payloads
 * from different widgets.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PersonCostScreenData(
    initialScrollState: ListScrollPosition,
    modifier: Modifier = Modifier,
    items: ViewRenderItems,
    onUnlockDataClick: (link: Any) -> Unit,
    onRefresh: () -> Unit,
    onSaveScrollState: (scrollState: ListScrollPosition) -> Unit,
    onTagClick: (tagId: Any) -> Unit,
    onPersonCostInsightShowClick: (link: Any?) -> Unit,
    onTagInformationItemClick: (infoItem: Any) -> Unit
) {
    // Because refreshing is fixed at false, the indicator appears only while the user drags and
    // hides on release. onRefresh fires when a pull is released past the threshold, but no spinner
    // stays visible while the reload runs.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = onRefresh
    )
    // The saved index and offset are used only when the state is first created. A later change to
    // initialScrollState does not move a list that is already shown.
    val listState: LazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = initialScrollState.index,
        initialFirstVisibleItemScrollOffset = initialScrollState.offset
    )
    // Save the list position when the screen leaves composition
    OnDispose {
        // listState is read when this callback runs, not when it is registered, so the saved pair
        // is the last visible position. For example, item 7 scrolled 40px in is stored as index 7
        // and offset 40.
        onSaveScrollState(
            ListScrollPosition(
                index = listState.firstVisibleItemIndex,
                offset = listState.firstVisibleItemScrollOffset
            )
        )
    }
    // pullRefresh sits on the outer Box so the gesture covers the whole list. The interop
    // nested-scroll connection passes the list's scroll deltas to a View-based scrolling parent
    // that hosts this composable.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ThemeColors.mainBackground().getColor())
            .pullRefresh(state = pullRefreshState)
            .nestedScroll(connection = rememberNestedScrollInteropConnection()),
        contentAlignment = Alignment.TopStart
    ) {
        // limitedScrollSpeedFlingBehavior replaces the default fling, so flings here follow that
        // helper's speed handling.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            flingBehavior = limitedScrollSpeedFlingBehavior()
        ) {
            // The key is itemId, so every item in one list needs a distinct itemId, because
            // LazyColumn rejects duplicate keys. Using the class as contentType lets compositions
            // be reused only between items of the same type.
            items(
                count = items.items.size,
                key = { items.items[it].itemId },
                contentType = { index -> items.items[index]::class }
            ) { index ->
                val item = items.items[index]
                // The first matching branch wins, so a type that extends another listed type must
                // be placed above its parent. Any type without a branch reaches else and throws,
                // which stops the screen. A new item kind needs its own branch here.
                when (val dataItem = item) {
                    is AdsFooterBannerUIModel -> AdsFooterComponent(
                        modifier = Modifier.fillMaxWidth(),
                        screenName = "Person cost tab",
                        item = dataItem
                    )

                    is HeaderAdsBannerUIModel -> AdHeaderBanner(
                        modifier = Modifier.fillMaxWidth(),
                        screenKey = "Person cost tab",
                        ad = dataItem
                    )

                    is VerticalSpaceUIModel -> VerticalSpace(dataItem.sizeDp.dp)
                    is PersonCostInsightsWidgetUIModel -> PersonCostInsightsWidget(
                        model = dataItem,
                        onUnlockClick = onUnlockDataClick,
                        onPersonCostInsightShowClick = onPersonCostInsightShowClick,
                    )

                    is CostChartUIModel -> CostChartView(
                        chart = dataItem,
                        onSelect = onUnlockDataClick
                    )

                    is TagInformationUIModel -> drawWidget(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .applyMainBackground(BackgroundMainType.ROUNDED)
                            .padding(8.dp),
                        dataItem,
                        onTagClick,
                        onTagInformationItemClick
                    )

                    is PersonFinancialComparisonUIModel -> PersonFinancialComparisonWidget(
                        model = dataItem,
                        onPrimaryClick = onTagClick,
                        onSecondaryClick = onUnlockDataClick,
                    )

                    is CostInsightsWidgetUIModel -> CostInsightsWidget(
                        modifier = Modifier,
                        model = dataItem,
                        onUnlockClick = onUnlockDataClick
                    )

                    is CostCommonInfoWidgetUIModel -> CostCommonInfoWidget(
                        model = dataItem,
                        onClick = onUnlockDataClick
                    )

                    else -> throw UnsupportedOperationException("Unknown item type ${item::class} in TagPersonCostScreen LazyList")
                }
            }
        }
        // It is drawn after the LazyColumn in the same Box, so it sits on top of the list at
        // top-center. It uses the same fixed refreshing = false as the state it reads.
        PullRefreshIndicator(
            modifier = Modifier.align(alignment = Alignment.TopCenter),
            refreshing = false,
            state = pullRefreshState,
            contentColor = ThemeColors.indicatorColor().getColor(),
        )
    }
}

/**
 * Entry point for the tab. It holds no state of its own: what it shows depends only on
 * state.loadUIStateType and whether state.renderItems is empty, and every callback is passed down
 * unchanged.
 */
@Composable
internal fun PersonCostScreenView(
    state: TagPersonCostState,
    onRetryClick: () -> Unit,
    onUnlockDataClick: (link: Any) -> Unit,
    onRefresh: () -> Unit,
    onSaveScrollState: (scrollState: ListScrollPosition) -> Unit,
    onTagClick: (tagId: Any) -> Unit,
    onPersonCostInsightShowClick: (link: Any?) -> Unit,
    onTagInformationItemClick: (infoItem: Any) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeColors.mainBackground().getColor()),
        contentAlignment = Alignment.TopStart
    ) {
        // Each load state takes over the full-size background Box, so only one of the empty, list,
        // loading or error views is on screen at a time.
        when (state.loadUIStateType) {
            LoadUIStateType.NONE -> {
                // An empty list in the NONE state shows EmptyData instead of the LazyColumn. As a
                // result, the empty view has no pull-to-refresh and does not save a scroll
                // position.
                if (state.renderItems.items.isEmpty()) {
                    EmptyData(
                        icon = DrawableIds.emptyDataIcon,
                        text = StringResourceIds.tagCostEmptyData
                    )
                } else {
                    // Receives state.initialScrollState again on every recomposition, but as noted
                    // above only the first value positions the list.
                    PersonCostScreenData(
                        initialScrollState = state.initialScrollState,
                        items = state.renderItems,
                        onUnlockDataClick = onUnlockDataClick,
                        onTagClick = onTagClick,
                        onTagInformationItemClick = onTagInformationItemClick,
                        onRefresh = onRefresh,
                        onPersonCostInsightShowClick = onPersonCostInsightShowClick,
                        onSaveScrollState = onSaveScrollState,
                    )
                }
            }

            // Shows the static shimmer layout below, while no real items are composed.
            LoadUIStateType.LOADING -> TournamentCostScreenLoadingView()
            // Retry goes through onRetryClick, a separate callback from the pull-to-refresh
            // onRefresh used by the list.
            LoadUIStateType.ERROR -> ErrorData(
                onRetry = onRetryClick
            )
        }
    }
}

/**
 * Placeholder shown during loading. Its shapes are fixed and do not depend on the data that will
 * arrive.
 */
@Composable
private fun TournamentCostScreenLoadingView(
    modifier: Modifier = Modifier
) {
    // applyShimmer sits on the Column, so every placeholder block inside shimmers as one surface.
    // The 16dp spacing applies between all children, including the leading VerticalSpace.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp)
            .applyShimmer(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Together with the 16dp arrangement gap, this leading spacer places the first card row
        // 32dp below the top (16 + 16).
        VerticalSpace(16.dp)
        // Row1
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Four 200dp cards with three 8dp gaps need 824dp (4 × 200 + 3 × 8). The Row does not
            // scroll, so on a narrower screen the later cards get only the width that is left.
            repeat(4) {
                Spacer(
                    modifier = Modifier
                        .height(100.dp)
                        .width(200.dp)
                        .applyMainBackground(BackgroundMainType.ROUNDED)
                )
                // Skipping the gap after index 3, the last card, leaves three gaps between the
                // four cards and none at the end.
                if (it != 3) HorizontalSpace(8.dp)
            }
        }
        // First of two full-width 300dp blocks, placed between the two card rows.
        Spacer(
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth()
                .applyMainBackground(BackgroundMainType.ROUNDED)
        )
        // Second 300dp block, separated from the first by the Column's 16dp spacing.
        Spacer(
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth()
                .applyMainBackground(BackgroundMainType.ROUNDED)
        )
        // Row2
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Six cards need 1240dp (6 × 200 + 5 × 8), which is even wider than the first row, so
            // the same width limit applies.
            repeat(6) {
                Spacer(
                    modifier = Modifier
                        .height(100.dp)
                        .width(200.dp)
                        .applyMainBackground(BackgroundMainType.ROUNDED)
                )
                // The index 5 check matches the six-card repeat. If the count changes, this bound
                // must change with it, or a trailing gap appears or a needed gap is dropped.
                if (it != 5) HorizontalSpace(8.dp)
            }
        }
    }
}
