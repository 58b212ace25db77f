/*
 * Renders the live matches tab from LiveMatchesScreenState by choosing one of four views: a
 * loading view, an error view with retry, an empty message with pull-to-refresh, or the shared
 * match list. Every click, retry and refresh goes up to the caller through the lambdas. The
 * composables here keep no state of their own beyond the pull-refresh gesture. The empty view
 * reports refreshing as false, so its indicator follows the finger and hides as soon as the pull
 * is released.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.features.matches.feature_match_center.presentation.screen.compose.MatchCenterScreenData
import com.valvorix.features.matches.feature_match_center.presentation.screen.compose.ScreenLoadingView
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.state.LiveMatchesScreenState

import compose.AppTypography
import compose.ThemeColors

/**
 * Stateless screen. bottomNotificationState and all the callbacks go unchanged to the shared list
 * in the last branch.
 */
@Composable
internal fun MatchCenterLiveScreen(
    state: LiveMatchesScreenState,
    scrollState: LazyListState,
    onTagClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onMatchClick: (String) -> Unit,
    onFavoriteClick: (MatchItem) -> Unit,
    onSubscribeClick: (String) -> Unit,
    onCalendarClick: (DeviceCalendarMatchInfoUIModel) -> Unit,
    bottomNotificationState: State<String>
) {
    // Branches are checked in order, so loading wins over error and error wins over the empty
    // check. The list shows only when none of the first three branches applies.
    when {
        state.loading -> {
            ScreenLoadingView()
        }
        state.error -> {
            ErrorData(onRetry = onRetryClick)
        }
        // An empty list with no loading or error shows the empty message, which still lets the
        // user pull to refresh.
        state.renderItems.items.isEmpty() -> {
            EmptyScreenData(onRefresh = onRefresh)
        }
        else -> {
            // screenKey labels this screen for the shared matches list.
            MatchCenterScreenData(
                animateItems = false,
                renderItems = state.renderItems,
                scrollState = scrollState,
                onTagClick = onTagClick,
                onMatchClick = onMatchClick,
                onRefresh = onRefresh,
                onFavoriteClick = onFavoriteClick,
                onSubscribeClick = onSubscribeClick,
                onAddToCalendarClick = onCalendarClick,
                bottomNotificationState = bottomNotificationState,
                screenKey = "Match Screen Live"
            )
        }
    }
}

/**
 * Empty-state card shown when the live list has no items; onRefresh fires when the user pulls down
 * and releases.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun EmptyScreenData(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit
) {
    // refreshing is fixed at false, so the indicator shows only while the user drags and
    // disappears after release.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = onRefresh
    )
    // fillMaxSize lets the pull gesture work anywhere on the screen, not just on the card, which
    // only wraps its height.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // The first padding spaces the rounded card from the screen edges; the second, after
        // applyMainBackground, pads the icon and text inside the card.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .applyMainBackground(
                    backgroundMainType = BackgroundMainType.ROUNDED
                )
                .padding(horizontal = 8.dp, vertical = 24.dp)
        ) {
            // Decorative icon with a null contentDescription, so accessibility services skip it
            // and read only the text.
            Image(
                painter = painterResource(id = DrawableIds.icon_empty_live_matches),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            HorizontalSpace(8.dp)
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(id = StringResourceIds.live_matches_empty),
                style = AppTypography.emptyStateTextStyle(),
                color = getColor(ThemeColors.emptyStateTextColor())
            )
        }
        // Declared after the Row so it draws on top of the card, anchored at the top centre of the
        // Box.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = getColor(ThemeColors.refreshIndicatorColor())
        )
    }
}
