/*
 * Renders the match center feed as a pull-to-refresh lazy list, with a snackbar and the refresh
 * indicator layered over it. MatchCenterScreenData builds the container and hands the
 * ViewRenderItems and every callback to renderMatchCenterItems, which turns each list entry into
 * one lazy item by checking its runtime type. No state is kept here: the caller supplies the
 * scroll position as a LazyListState and the snackbar text as a State<String>, and a refresh is
 * only reported outward through onRefresh. screenKey is passed unchanged to the ad views.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.ComposeSnackbar
import com.valvorix.common.common_ui.presentation.compose.common.SimpleTitleView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.match_center.MatchShortTeaserItemView
import com.valvorix.common.common_ui.presentation.compose.common.match_center.AdMatchTeaserView
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import compose.ThemeColors
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserItem
import com.valvorix.common.common_ui.presentation.ui_model.match_center.BannerAdItem
import com.valvorix.common.common_ui.presentation.ui_model.text.SimpleTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.core.core_ads.presentation.compose.match_center.MatchCenterBannerAdView
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterFavoriteHeaderUIModel
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterFavoritePromoUIModel
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterTournamentUIModel

/**
 * This composable holds no state of its own. The caller owns scrollState, so the scroll position
 * lasts as long as the caller keeps the same LazyListState. The opt-in is needed because the
 * material pull-refresh API is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MatchCenterScreenData(
    animateItems: Boolean = true,
    renderItems: ViewRenderItems,
    scrollState: LazyListState,
    onTagClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onRefresh: () -> Unit,
    highlightFirstTeaser: Boolean = false,
    onSwipeAction: () -> Unit = {},
    onFavoriteClick: (MatchItem) -> Unit,
    onSubscribeClick: (String) -> Unit,
    onAddToCalendarClick: (DeviceCalendarMatchInfoUIModel) -> Unit,
    bottomNotificationState: State<String>,
    screenKey: String
) {
    // refreshing is fixed at false, so the indicator follows the user's drag and springs back
    // after release instead of staying visible while data loads. onRefresh is called when the drag
    // is released past the threshold.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = onRefresh
    )
    // pullRefresh on the Box picks up the nested scroll that the LazyColumn cannot use at its top
    // edge. Children draw in the order they are declared, so the snackbar and the indicator sit
    // above the list.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // limitedScrollSpeedFlingBehavior replaces the default fling behavior for this list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            flingBehavior = limitedScrollSpeedFlingBehavior()
        ) {
            // The list body is built in the LazyListScope extension below, and this scope receiver
            // is what lets it call items.
            renderMatchCenterItems(
                renderItems = renderItems,
                animateItems = animateItems,
                onTagClick = onTagClick,
                highlightFirstTeaser = highlightFirstTeaser,
                onMatchClick = onMatchClick,
                onSwipeAction = onSwipeAction,
                onFavoriteClick = onFavoriteClick,
                onSubscribeClick = onSubscribeClick,
                onAddToCalendarClick = onAddToCalendarClick,
                screenKey = screenKey,
            )
        }
        // It is drawn after the list and aligned to the bottom edge, so the message covers the
        // lowest visible rows rather than pushing them up.
        ComposeSnackbar(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            state = bottomNotificationState
        )
        // scale = false keeps the indicator at full size while it is pulled, and its color comes
        // from the theme's refreshIndicator entry.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ThemeColors.refreshIndicator.getColor(),
            scale = false
        )
    }
}

/**
 * Each entry of renderItems.items becomes exactly one lazy item. Every branch passes the same
 * animateItems-gated animateItem modifier, so the one flag controls animation for all types. The
 * MatchItem view gets onFavoriteClick as its menu callback, onSubscribeClick as its title callback
 * and onAddToCalendarClick as its team callback.
 */
private fun LazyListScope.renderMatchCenterItems(
    renderItems: ViewRenderItems,
    animateItems: Boolean,
    onTagClick: (String) -> Unit,
    highlightFirstTeaser: Boolean,
    onMatchClick: (String) -> Unit,
    onSwipeAction: () -> Unit,
    onFavoriteClick: (MatchItem) -> Unit,
    onSubscribeClick: (String) -> Unit,
    onAddToCalendarClick: (DeviceCalendarMatchInfoUIModel) -> Unit,
    screenKey: String,
) {
    // Only the first match teaser in the list gets highlighted.
    val firstTeaserIndex = renderItems.items.indexOfFirst { it is MatchItem }
    // Keys come from itemId and must be unique within the list, because LazyColumn rejects
    // duplicate keys. Stable keys also keep item state tied to an entry when the list changes.
    // contentType is the entry's class, so slots are reused only between entries of the same type.
    // Types not listed in the when still take a slot but draw nothing. For example, with entries
    // [tournament header, spacer, match, match], firstTeaserIndex is 2, so only index 2 animates
    // the swipe when highlightFirstTeaser is true. With no MatchItem, the index is -1 and no entry
    // animates.
    items(
        count = renderItems.items.size,
        key = { renderItems.items[it].itemId },
        contentType = { renderItems.items[it]::class }
    ) { index ->
        when (val item = renderItems.items[index]) {
            is MatchItem -> MatchShortTeaserItemView(
                modifier = Modifier.optional(animateItems) { animateItem() },
                model = item,
                onMatchClick = onMatchClick,
                animateSwipe = highlightFirstTeaser && index == firstTeaserIndex,
                onSwipeItemAnimationEnd = onSwipeAction,
                onMenuClick = onFavoriteClick,
                onTitleClick = onSubscribeClick,
                onTeamClick = onAddToCalendarClick
            )

            is MatchCenterTournamentUIModel -> TournamentHeader(
                modifier = Modifier.optional(animateItems) { animateItem() },
                model = item,
                onTagClick = onTagClick
            )

            is MatchCenterFavoritePromoUIModel -> MatchCenterFavoritePromoView(
                modifier = Modifier.optional(animateItems) { animateItem() },
            )

            is MatchCenterFavoriteHeaderUIModel -> MatchCenterFavoriteHeaderView(
                modifier = Modifier.optional(animateItems) { animateItem() },
            )

            is MatchTeaserItem -> AdMatchTeaserView(
                modifier = Modifier.optional(animateItems) { animateItem() },
                model = item
            )

            is VerticalSpaceUIModel -> VerticalSpace(
                height = item.sizeDp.dp,
                modifier = Modifier.optional(animateItems) { animateItem() }
            )

            is BannerAdItem -> MatchCenterBannerAdView(
                modifier = Modifier.optional(animateItems) { animateItem() },
                adUnitId = item.bannerAdModel.adUnitId,
                itemId = item.itemId,
                screenKey = screenKey,
            )

            is HeaderAdsBannerUIModel -> AdHeaderBanner(
                modifier = Modifier.optional(animateItems) { animateItem() },
                screenKey = screenKey,
                ad = item,
            )

            is AdsFooterBannerUIModel -> AdsFooterComponent(
                modifier = Modifier.optional(animateItems) { animateItem() },
                screenName = screenKey,
                item = item,
            )

            is SimpleTitleUIModel -> SimpleTitleView(
                modifier = Modifier.optional(animateItems) { animateItem() },
                model = item,
            )

            else -> Unit
        }
    }
}
