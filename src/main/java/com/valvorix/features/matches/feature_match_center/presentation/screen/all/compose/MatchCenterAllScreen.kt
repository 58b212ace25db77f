/*
 * Builds the all-matches screen as a collapsing layout. The collapsible header holds a horizontal
 * date calendar, and the scrolling body shows loading, error, empty or the match list. Nothing
 * here stores state of its own: the screen state, both scroll states, the collapse state and every
 * callback come from the caller and are only routed. Calendar callbacks go to
 * HorizontalCalendarView, while list and tap callbacks pass through ScreenContainer to
 * MatchCenterScreenData. The order of checks in ScreenContainer decides which body view appears.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.common.CollapsingBehaviour
import com.valvorix.common.common_ui.presentation.compose.common.CollapsingLayout
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.Resettable
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.compose.MatchCenterScreenData
import com.valvorix.features.matches.feature_match_center.presentation.screen.compose.ScreenLoadingView

/**
 * Stateless entry point that splits its inputs between header and body. Calendar inputs go to the
 * collapsing content and list inputs to the scroll content. The calendar and the match list take
 * separate LazyListState objects, so each keeps its own scroll position while the other moves.
 */
@Composable
fun MatchCenterAllScreen(
    state: AllMatchesScreenState,
    scrollState: LazyListState,
    horizontalCalendarScrollState: LazyListState,
    collapsingState: Resettable,
    onTagClick: (tagId: String) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onMatchClick: (matchId: String) -> Unit,
    showSwipeItemAnimationState: MutableState<Boolean>,
    onSwipeItemAnimationShown: () -> Unit = {},
    onFavoriteClick: (MatchItem) -> Unit,
    onSubscribeClick: (matchId: String) -> Unit,
    onAddToCalendarClick: (DeviceCalendarMatchInfoUIModel) -> Unit,
    onSelectedCalendarItem: (dateMs: Long) -> Unit,
    onShowFullCalendarClick: () -> Unit,
    onCalendarSaveCollapseState: (collapsingState: Float) -> Unit,
    bottomNotificationState: State<String>
) {
    // Collapse state is hoisted: it starts from the calendar state's collapsingState, and every
    // change is reported through onCalendarSaveCollapseState, so the caller owns it.
    CollapsingLayout(
        state = collapsingState,
        collapsingBehaviour = CollapsingBehaviour.COLLAPSE_ON_SCROLL_ALWAYS,
        collapsingContent = {
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 8.dp)
                    .mainBackground(BackgroundMainType.ROUNDED)
            ) {
                // A date pick is only reported upward as dateMs through onSelectedCalendarItem.
                // The calendar shows a new selection only after the caller updates
                // state.horizontalCalendarState and this screen recomposes.
                HorizontalCalendarView(
                    state = state.horizontalCalendarState,
                    scrollState = horizontalCalendarScrollState,
                    onSelectedCalendarItem = onSelectedCalendarItem,
                    onShowFullCalendarClick = onShowFullCalendarClick
                )
            }
        },
        scrollContent = {
            ScreenContainer(
                modifier = Modifier,
                state = state,
                scrollState = scrollState,
                onTagClick = onTagClick,
                onRetryClick = onRetryClick,
                onRefresh = onRefresh,
                onMatchClick = onMatchClick,
                showSwipeItemAnimationState = showSwipeItemAnimationState,
                onSwipeItemAnimationShown = onSwipeItemAnimationShown,
                onFavoriteClick = onFavoriteClick,
                onSubscribeClick = onSubscribeClick,
                onAddToCalendarClick = onAddToCalendarClick,
                bottomNotificationState = bottomNotificationState
            )
        },
        initialOffset = state.horizontalCalendarState.collapsingState,
        onOffsetChanged = onCalendarSaveCollapseState
    )
}

/**
 * Picks exactly one body view from the screen state and forwards the list callbacks to it
 * unchanged.
 */
@Composable
private fun ScreenContainer(
    modifier: Modifier = Modifier,
    state: AllMatchesScreenState,
    scrollState: LazyListState,
    onTagClick: (tagId: String) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onMatchClick: (matchId: String) -> Unit,
    showSwipeItemAnimationState: MutableState<Boolean>,
    onSwipeItemAnimationShown: () -> Unit = {},
    onFavoriteClick: (MatchItem) -> Unit,
    onSubscribeClick: (matchId: String) -> Unit,
    onAddToCalendarClick: (DeviceCalendarMatchInfoUIModel) -> Unit,
    bottomNotificationState: State<String>
) {
    // An empty box; the views below are emitted next to it, not inside it
    Box(modifier = modifier)
    // Branches are tested top to bottom, so earlier flags win. For example, loading = true with
    // error = true shows only the loading view, and error = true with items present shows only the
    // error view.
    when {
        // While loading, none of the list callbacks are used, so taps and refresh cannot fire from
        // the body.
        state.loading -> {
            ScreenLoadingView()
        }

        // The retry button is the only way out of this state from the body; it calls onRetryClick,
        // and the caller must clear state.error.
        state.error -> {
            ErrorData(
                onRetry = onRetryClick
            )
        }

        // Zero items with no loading or error shows a fixed placeholder instead of an empty list.
        // onRefresh is not passed to it, so a refresh can only be started from the list branch.
        state.renderItems.items.isEmpty() -> {
            EmptyData(
                icon = ResourcesR.drawable.ic_empty_matches,
                text = StringsR.string.matches_empty
            )
        }

        else -> {
            // Reached only when not loading, no error and at least one render item exists.
            val viewRenderItems: ViewRenderItems = state.renderItems
            // Reading the value here makes this scope recompose when the flag changes;
            // MatchCenterScreenData receives a plain Boolean, not the state.
            val showSwipeItemAnimation = showSwipeItemAnimationState.value
            // Fixed tag identifying this list to MatchCenterScreenData.
            val listTag = "Match Center All"
            // The swipe hint flag goes in as highlightFirstTeaser and onSwipeItemAnimationShown as
            // onSwipeAction. This code never writes showSwipeItemAnimationState, so turning the
            // hint off is left to whatever the caller does in that callback.
            MatchCenterScreenData(
                renderItems = viewRenderItems,
                scrollState = scrollState,
                onTagClick = onTagClick,
                onMatchClick = onMatchClick,
                onRefresh = onRefresh,
                highlightFirstTeaser = showSwipeItemAnimation,
                onSwipeAction = onSwipeItemAnimationShown,
                onFavoriteClick = onFavoriteClick,
                onSubscribeClick = onSubscribeClick,
                onAddToCalendarClick = onAddToCalendarClick,
                bottomNotificationState = bottomNotificationState,
                screenKey = listTag
            )
        }
    }
}
