/*
 * Renders the match broadcast screen from a MatchBroadcastScreenState, showing either the
 * broadcast list, an empty placeholder, a shimmer skeleton or an error view, depending on the
 * loading state. On the list path, the scroll position is seeded from state.initialScrollState,
 * and a position of the same shape is handed back through onSaveScrollState when the dispose block
 * runs, so the caller can store it and feed it back. Sort choices, broadcast-type switches and
 * pull-to-refresh only go up through callbacks. A type switch is wrapped in a fade of the message
 * and event rows, which is driven by one Animatable shared by those rows.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBroadcastMessageView
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.shimmer
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastMatchEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastMessageUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.core.core_ads.presentation.compose.match.MatchBannerAdView
import com.valvorix.features.match.feature_match_broadcast.presentation.models.MatchBroadcastMessagesHeaderUIModel
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastScreenState
import compose.AppColors
import kotlinx.coroutines.launch

/**
 * Entry point. Only state.loadingState picks the branch; renderItems and the footer ad are read
 * only in the NONE branch.
 */
@Composable
fun MatchBroadcastScreen(
    state: MatchBroadcastScreenState,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onSortItemSelected: (SelectorItemUIModel) -> Unit,
    onBroadcastSwitcherTypeSelected: (BroadcastSwitcherType) -> Unit,
) {
    // The interop connection lets this Compose content take part in nested scrolling with a
    // View-based scrolling parent.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        when (state.loadingState) {
            LoadUIStateType.NONE -> {
                // A finished load with zero items shows the empty placeholder, and the footer ad
                // is skipped too, because it is drawn only inside ScreenData.
                if (state.renderItems.items.isNotEmpty())
                    ScreenData(
                        state = state.initialScrollState,
                        items = state.renderItems,
                        onSaveScrollState = onSaveScrollState,
                        onRefresh = onRefresh,
                        onBroadcastSwitcherTypeSelected = onBroadcastSwitcherTypeSelected,
                        onSortItemSelected = onSortItemSelected,
                        adsFooterBannerUIModel = state.adsFooterBannerUIModel,
                    )
                else
                    EmptyData(
                        icon = DrawableIds.emptyStateImage,
                        text = StringResourceIds.emptyStateText,
                    )
            }

            LoadUIStateType.LOADING -> ScreenLoading()
            LoadUIStateType.ERROR -> ErrorData(onRetry = onRetryClick)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ScreenData(
    modifier: Modifier = Modifier,
    state: ListScrollPosition,
    items: ViewRenderItems,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onSortItemSelected: (SelectorItemUIModel) -> Unit,
    onBroadcastSwitcherTypeSelected: (BroadcastSwitcherType) -> Unit,
    onRefresh: () -> Unit,
    adsFooterBannerUIModel: AdsFooterBannerUIModel?,
) {
    // With refreshing fixed to false, the indicator follows the pull gesture and springs back
    // after release instead of staying visible. Any progress shown after onRefresh must come from
    // the loading state switching this screen to ScreenLoading.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
            .padding(horizontal = 8.dp),
    ) {
        // rememberLazyListState uses index and offset only when it is first created. Later changes
        // to state.initialScrollState do not move an already composed list.
        val listState =
            rememberLazyListState(state.index, state.offset)
        // The block reads the first visible index and its pixel offset at the moment it runs. This
        // gives the same two values used to seed listState above, so a saved position restores to
        // the same row and offset.
        OnDispose {
            onSaveScrollState.invoke(
                ListScrollPosition(
                    listState.firstVisibleItemIndex,
                    listState.firstVisibleItemScrollOffset
                )
            )
        }
        // A single remembered Animatable drives the opacity of every message and event row.
        // Reading alpha.value during item composition makes those rows recompose on each animation
        // frame.
        val alpha = remember {
            Animatable(1f)
        }
        val scope = rememberCoroutineScope()
        // Fades the list out and back in around switching the broadcast type
        val onBroadcastSwitcherTypeSelect: (BroadcastSwitcherType) -> Unit = remember {
            { type ->
                scope.launch {
                    // tween with only delayMillis keeps its default 300 ms duration. The fade-out
                    // starts 150 ms after the tap and reaches 0.1 at about 450 ms, which is when
                    // the handler is called.
                    alpha.animateTo(
                        0.1f,
                        animationSpec = tween(delayMillis = 150)
                    )
                    // The handler runs only after the fade-out has finished. If the screen leaves
                    // composition first, the scope is cancelled and the handler is never called. A
                    // second selection made during the fade-out interrupts the first animateTo,
                    // which ends the earlier coroutine before its handler call, so only the latest
                    // type is delivered.
                    onBroadcastSwitcherTypeSelected.invoke(type)
                    // The fade back to full opacity again waits 150 ms and takes 300 ms. The whole
                    // switch therefore lasts about 900 ms.
                    alpha.animateTo(
                        1f,
                        animationSpec = tween(delayMillis = 150)
                    )
                }
            }
        }
        val scrollSpeedLimited: FlingBehavior = limitedScrollSpeedFlingBehavior()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            flingBehavior = scrollSpeedLimited,
        ) {
            // Each itemId must be unique, and must also differ from the footer ad id, because
            // LazyColumn rejects duplicate keys. Using the item class as contentType lets composed
            // rows be reused only between items of the same model type.
            items(
                count = items.items.size,
                key = { items.items[it].itemId },
                contentType = { items.items[it]::class },
            ) {
                // Only message and event rows fade and get the main background. The row at
                // lastIndex gets BOTTOM_ROUNDED so the card closes at the end of the data. With 5
                // items, index 4 is rounded and indices 0 to 3 are FLAT.
                when (val item = items.items[it]) {
                    is VerticalSpaceUIModel -> VerticalSpace(item.sizeDp.dp)
                    is HeaderAdsBannerUIModel -> AdHeaderBanner(
                        modifier = Modifier.fillMaxWidth(),
                        screenKey = "Match Broadcast",
                        ad = item,
                    )

                    is MatchBroadcastMessageUIModel -> MatchBroadcastMessageView(
                        modifier = Modifier
                            .alpha(alpha.value)
                            .backgroundMain(
                                if (it == items.items.lastIndex) BackgroundMainType.BOTTOM_ROUNDED
                                else BackgroundMainType.FLAT
                            )
                            .padding(bottom = 8.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        model = item,
                    )

                    is MatchBroadcastMatchEventUIModel -> MatchBroadcastMatchEventView(
                        modifier = Modifier
                            .alpha(alpha.value)
                            .backgroundMain(
                                if (it == items.items.lastIndex) BackgroundMainType.BOTTOM_ROUNDED
                                else BackgroundMainType.FLAT
                            )
                            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        model = item,
                    )

                    is MatchBroadcastMessagesHeaderUIModel -> MatchBroadcastMessagesHeaderView(
                        model = item,
                        onSortItemSelected = { index -> onSortItemSelected(item.sortSelectorModel.items[index]) },
                        onBroadcastSwitcherTypeSelected = onBroadcastSwitcherTypeSelect,
                    )

                    is MatchBannerAdUIModel -> MatchBannerAdView(
                        model = item,
                        screenKey = "Match Broadcast"
                    )

                    else -> throw UnsupportedOperationException("Unknown item type ${items.items[it]::class} in MatchTableScreen LazyList")
                }
            }
            item { VerticalSpace(0.dp) }
            // The footer is appended after every data row only when the model is present, and it
            // is keyed by its own id.
            if (adsFooterBannerUIModel != null) {
                item(key = adsFooterBannerUIModel.id) {
                    AdsFooterComponent(
                        modifier = Modifier.fillMaxWidth(),
                        screenName = "Match Broadcast",
                        item = adsFooterBannerUIModel,
                    )
                }
            }
        }
        // Drawn after the LazyColumn in the same Box, the indicator sits on top of the list at top
        // center. It shares the fixed non-refreshing flag with the pullRefresh state.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = themeColor(AppColors.indicatorColor),
        )
    }
}

/**
 * Skeleton shown while loading. It has no connection to the list state, so the saved scroll
 * position is unaffected.
 */
@Composable
private fun ScreenLoading(
    modifier: Modifier = Modifier
) {
    // The first padding is the margin outside the rounded background, and the second insets the
    // placeholder bars within it. shimmer comes last, so it covers the whole padded card.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .backgroundMain(BackgroundMainType.ROUNDED)
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .shimmer(),
        verticalArrangement = Arrangement.Top,
    ) {
        VerticalSpace(8.dp)
        // 20 bars of 70 dp, each followed by an 8 dp gap after a leading 8 dp space, give 8 + 20 ×
        // 78 = 1568 dp of content. The column scrolls, so the skeleton can be taller than the
        // viewport.
        repeat(20) {
            Spacer(
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .background(
                        themeColor(AppColors.skeletonColor),
                        shape = RoundedCornerShape(8.dp)
                    )
            )
            VerticalSpace(8.dp)
        }
    }
}
