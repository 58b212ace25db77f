/*
 * Renders the tournament cost tab from a TagTournamentCostState, choosing by loading type between
 * an empty message, a list of render items, a shimmering skeleton, or an error view with retry. In
 * the data case, a pull-to-refresh box wraps a lazy column that maps each list item to its widget
 * by runtime type and passes clicks up through the caller's callbacks. One horizontal scroll state
 * is shared by the table header and every table row. The vertical list position is restored from
 * the state on entry and handed back through onSaveScrollState when the list leaves the
 * composition, so the caller must keep that value and pass it back in the next state.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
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
import com.valvorix.common.common_ui.presentation.compose.common.SpacerHeight
import com.valvorix.common.common_ui.presentation.compose.common.SpacerWidth
import com.valvorix.common.common_ui.presentation.compose.common.tag.drawWidget
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.background
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.shimmerEffect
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
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemStatType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostUnlockButtonUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostFooterUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostHeaderUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostTitleUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TagTournamentCostState
import compose.ThemeColors

/**
 * Stateless entry point: every event goes out through a callback, and what is drawn depends only
 * on the state passed in.
 */
@Composable
internal fun TournamentCostScreen(
    state: TagTournamentCostState,
    onRetryClick: () -> Unit,
    onUnlockDataClick: (String) -> Unit,
    onRefresh: () -> Unit,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onTableCostHeaderItemClick: (TableCostItemStatType?) -> Unit,
    onTagClick: (String) -> Unit,
) {
    // The outer box paints the theme background for every loading state, so switching between them
    // keeps the same backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeColors.background.getColor())
    ) {
        // Only NONE reads renderItems, so any items held while LOADING or ERROR are not shown.
        when (state.loadingState) {
            LoadUIStateType.NONE -> {
                // An empty item list shows a placeholder instead of the list, and that placeholder
                // has no pull-to-refresh because the refresh modifier only exists inside
                // showScreenData.
                if (state.renderItems.items.isEmpty()) {
                    EmptyData(
                        icon = DrawableIds.ic_placement,
                        text = StringResourceIds.widget_list_empty_text_tournament
                    )
                } else {
                    // state.initialScrollState carries the list position saved by onSaveScrollState.
                    showScreenData(
                        scrollState = state.initialScrollState,
                        items = state.renderItems,
                        onUnlockDataClick = onUnlockDataClick,
                        onRefresh = onRefresh,
                        onSaveScrollState = onSaveScrollState,
                        onTableCostHeaderItemClick = onTableCostHeaderItemClick,
                        onTagClick = onTagClick,
                    )
                }
            }

            LoadUIStateType.LOADING -> {
                // The skeleton ignores every callback, so nothing can be clicked or refreshed
                // while loading.
                showLoadingView()
            }

            LoadUIStateType.ERROR -> {
                // Retry from the error view goes to onRetryClick, not onRefresh, so the caller can
                // treat the two differently.
                ErrorData(onRetry = onRetryClick)
            }
        }
    }
}

/**
 * Builds the refreshable list for a non-empty item list; every item must be a ListItem of one of
 * the types handled below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun showScreenData(
    scrollState: ListScrollPosition,
    modifier: Modifier = Modifier,
    items: ViewRenderItems,
    onUnlockDataClick: (String) -> Unit,
    onRefresh: () -> Unit,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onTableCostHeaderItemClick: (TableCostItemStatType?) -> Unit,
    onTagClick: (String) -> Unit,
) {
    // refreshing is always false, so the indicator only follows the drag and springs back after
    // the release; any loading feedback has to come from the state leaving NONE.
    val pullRefreshState =
        rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    // The interop connection lets this list share nested scrolling with a hosting View parent,
    // while pullRefresh reacts to overscroll at the top of the list.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ThemeColors.background.getColor())
            .pullRefresh(pullRefreshState)
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // One horizontal scroll state is remembered outside the lazy column, so the header and all
        // table rows read the same offset and a row that scrolls back into view lines up with the
        // others. It is not part of the saved position, so it starts at zero each time this view
        // enters the composition.
        val scroll = rememberScrollState()
        // These initial values are read only when the state is first remembered. A later change to
        // state.initialScrollState does not move a list that is already shown.
        val lazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = scrollState.index,
            initialFirstVisibleItemScrollOffset = scrollState.offset
        )
        // Saves the list position when the screen leaves the composition
        val onDispose = {
            onSaveScrollState(
                ListScrollPosition(
                    index = lazyListState.firstVisibleItemIndex,
                    offset = lazyListState.firstVisibleItemScrollOffset
                )
            )
        }
        // Disposal fires when a refresh switches the screen to LOADING or ERROR, so the position
        // saved here is what comes back through state.initialScrollState once the data shows again.
        OnDispose(onDispose)
        // The fling behavior caps how fast a fling can move the list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            flingBehavior = limitedScrollSpeedFlingBehavior()
        ) {
            // Keys come from itemId, so two items with the same id make the list fail, and a
            // distinct id keeps the visible item anchored when items before it change. The content
            // type is the item's class, so composition slots are reused only between items of the
            // same class. Any element that is not a ListItem fails the cast, and a ListItem of a
            // type not listed below throws UnsupportedOperationException.
            items(
                count = items.items.size,
                key = { switch -> (items.items[switch] as ListItem).itemId },
                contentType = { switch -> items.items[switch]::class }
            ) { itemIndex ->
                when (val item = items.items[itemIndex] as ListItem) {
                    is HeaderAdsBannerUIModel -> {
                        // The same screen string goes to the header and the footer ad, so both
                        // report the same screen.
                        AdHeaderBanner(
                            screenKey = "Tournament cost tab",
                            ad = item,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    is AdsFooterBannerUIModel -> {
                        // The footer ad sends the same screen text as the header ad, which keeps
                        // both reports on one screen.
                        AdsFooterComponent(
                            screenName = "Tournament cost tab",
                            item = item,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    is VerticalSpaceUIModel -> {
                        // sizeDp is taken as a dp count. For example, 12 gives a 12dp gap.
                        SpacerHeight(
                            padding = item.sizeDp.dp
                        )
                    }

                    is TournamentTableCostTitleUIModel -> {
                        // Every table part uses the same 8dp horizontal padding so the title,
                        // header, rows, footer and unlock button line up.
                        TableCostTitleView(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            model = item
                        )
                    }

                    is TournamentTableCostHeaderUIModel -> {
                        // Header cells carry their column's stat type as payload.
                        TableCostHeaderView(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            model = item,
                            syncScrollState = scroll,
                            onTableCostHeaderItemClick = { cell -> onTableCostHeaderItemClick(cell.payload as? TableCostItemStatType) },
                        )
                    }

                    is TournamentTableCostItemUIModel -> TableCostItemView(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        model = item,
                        syncScrollState = scroll,
                        onTagClick = onTagClick,
                    )

                    is TournamentTableCostFooterUIModel -> TableCostFooterView(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        model = item
                    )

                    is TableCostUnlockButtonUIModel -> TableCostUnlockButtonView(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        onUnlockDataClick = onUnlockDataClick,
                        model = item
                    )

                    is CostChartUIModel -> {
                        // A selection in the chart sends its string to the same unlock callback as
                        // the unlock button and the insights widget.
                        CostChartView(
                            chart = item,
                            onSelect = onUnlockDataClick,
                        )
                    }

                    is CostInsightsWidgetUIModel -> {
                        // An unlock tap in the insights widget sends its string to
                        // onUnlockDataClick.
                        CostInsightsWidget(
                            modifier = Modifier,
                            model = item,
                            onUnlockClick = onUnlockDataClick
                        )
                    }

                    is TagInformationUIModel -> {
                        // Modifier order matters here: the outer 8dp padding insets the rounded
                        // background from the screen edge, and the inner 8dp padding insets the
                        // content inside that background. Item clicks are given an empty lambda,
                        // so only tag clicks reach the caller.
                        drawWidget(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp)
                                .background(type = BackgroundMainType.ROUNDED)
                                .padding(8.dp),
                            model = item,
                            onTagClick = onTagClick,
                            onItemClick = {},
                        )
                    }

                    is CostCommonInfoWidgetUIModel -> {
                        // This widget gets no callbacks, so nothing in it reaches the caller.
                        CostCommonInfoWidget(
                            model = item,
                        )
                    }

                    else -> throw UnsupportedOperationException("Unknown item type ${item::class} in TagTournamentCostScreen LazyList")
                }
            }
        }
        // The indicator is drawn after the list, so it sits on top of it, centered at the top
        // edge.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ThemeColors.primary.getColor()
        )
    }
}

// Placeholder skeleton shown while the data is loading
@Composable
private fun showLoadingView(modifier: Modifier = Modifier) {
    // The shimmer is applied to the whole column, so every placeholder block pulses together, and
    // spacedBy adds 16dp between each pair of children.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp)
            .shimmerEffect(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Together with the column's 16dp spacing, this gives the first placeholder row its offset
        // from the top.
        SpacerHeight(padding = 16.dp)

        // The first row has four 200dp blocks with 8dp gaps, which is 4 × 200 + 3 × 8 = 824dp. The
        // row does not scroll, so on a narrower screen the blocks that come later get less width.
        Row(modifier = Modifier) {
            repeat(4) { time ->
                Box(
                    modifier = Modifier
                        .height(100.dp)
                        .width(200.dp)
                        .background(type = BackgroundMainType.ROUNDED)
                )

                // Indices run 0 to 3, so skipping the spacer at 3 leaves gaps only between blocks
                // and none after the last.
                if (time != 3) {
                    SpacerWidth(padding = 8.dp)
                }
            }
        }
        // The two 300dp full-width blocks stand in for the large charts and widgets of the loaded
        // list.
        Box(
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth()
                .background(type = BackgroundMainType.ROUNDED)
        )
        // The second large block has the same size and shape as the first.
        Box(
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth()
                .background(type = BackgroundMainType.ROUNDED)
        )
        // The last row works the same way as the first, with more blocks.
        Row(modifier = Modifier) {
            // Six blocks with five gaps come to 6 × 200 + 5 × 8 = 1240dp, so on a narrow screen
            // the blocks that come later get less width.
            repeat(6) { time ->
                Box(
                    modifier = Modifier
                        .height(100.dp)
                        .width(200.dp)
                        .background(type = BackgroundMainType.ROUNDED)
                )

                // Index 5 is the last of repeat(6), so no spacer follows the final block.
                if (time != 5) {
                    SpacerWidth(padding = 8.dp)
                }
            }
        }
    }
}
