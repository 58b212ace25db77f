/*
 * Draws a chat feed screen in Compose: a fixed top bar above a pull-to-refresh area that shows an
 * error, a shimmer loader, an empty placeholder or the chat list. ChatFeedScreen only reads flags
 * and lists from ChatFeedScreenState and forwards every click and refresh as a callback. The
 * screen keeps no state of its own beyond the pull-refresh state and the list state passed in.
 * Content picks what to show, ChatFeed turns each list item into an ad banner or a chat row, and
 * Chat joins consecutive rows into one rounded card according to each item's BackgroundType.
 */
package com.valvorix.feature_chat_feed.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.applyIconStyle
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.shimmer
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.compose.themeColorRes
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedItemUIModel
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedMessageUIModel
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedScreenState

import compose.AppTypography
import compose.ThemeColors

/**
 * Entry composable: stacks TopBar over Content in a full-size Column, so the bar never scrolls
 * with the list. The premium and authorized flags go only to TopBar, and the rest of the state
 * goes to Content. Passing listState in from outside lets the caller read or restore the scroll
 * position of the feed.
 */
@Composable
fun ChatFeedScreen(
    state: ChatFeedScreenState,
    listState: LazyListState = rememberLazyListState(),
    onSearchClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onChatClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TopBar(
            onSearchClick = onSearchClick,
            onNotificationsClick = onNotificationsClick,
            onPremiumClick = onPremiumClick,
            premium = state.showPremiumButton,
            authorized = state.isAuthorized,
        )
        Content(
            state = state,
            onChatClick = onChatClick,
            onRetryClick = onRetryClick,
            onRefresh = onRefresh,
            listState = listState,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Content(
    state: ChatFeedScreenState,
    onChatClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    listState: LazyListState
) {
    // refreshing is always false here, so the indicator retracts as soon as the gesture ends and
    // onRefresh has been called. Any progress during the reload is shown only through the
    // isLoading or isError flags the caller sets on state.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)

    // The same pullRefreshState drives this Box, the indicator drawn in it and the list inside
    // ChatFeed, so they all follow one gesture.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(ColorIds.screen_background))
            .pullRefresh(pullRefreshState)
    ) {
        // Order sets priority: an error beats loading, and loading beats the empty check. For
        // example, error true and loading true shows ErrorData, and the list is drawn only
        // when both flags are false and renderItems has at least one item.
        when {
            state.error -> ErrorData(onRetry = onRetryClick)
            state.loading -> ChatFeedLoader()
            state.renderItems.items.isEmpty() -> EmptyData(
                modifier = Modifier.align(Alignment.Center),
                icon = DrawableIds.ic_empty_chats,
                text = StringResourceIds.chat_feed_empty
            )
            else -> ChatFeed(
                list = state.renderItems.items,
                pullRefreshState = pullRefreshState,
                listState = listState,
                onChatClick = onChatClick
            )
        }
        // Declared after the when block so it is drawn on top of whichever branch is showing,
        // pinned to the top centre.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = themeColor(ThemeColors.accent)
        )
    }
}

/**
 * Three children are layered in one Box rather than laid out in a Row. The badge sits at the
 * start, the title is centred on the full bar width whether or not the badge is shown, and the
 * icon row fills the width and pushes its icons to the end. The 16dp start padding shifts all
 * three layers, not just the badge.
 */
@Composable
private fun TopBar(
    onSearchClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onPremiumClick: () -> Unit,
    premium: Boolean,
    authorized: Boolean
) {
    Box(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .background(themeColor(ThemeColors.surface))
            .padding(start = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The premium badge is shown only to authorized users; otherwise that corner stays empty.
        if (authorized) {
            // Clickable comes before border and padding, so the ripple covers the whole bordered
            // chip and is rounded with the same 6dp shape as the border.
            Row(
                modifier = Modifier
                    .clickableWithLightRipple(shape = RoundedCornerShape(6.dp)) { onPremiumClick() }
                    .wrapContentSize()
                    .align(Alignment.CenterStart)
                    .border(
                        1.dp,
                        themeColor(ThemeColors.border),
                        RoundedCornerShape(6.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(DrawableIds.ic_premium),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .applyIconStyle()
                )
                HorizontalSpace(4.dp)
                Text(
                    text = stringResource(StringResourceIds.premium),
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(themeColorRes(ThemeColors.textPrimary)),
                    style = AppTypography.labelMedium
                )
            }
        }
        Text(
            text = stringResource(StringResourceIds.chat_feed_title),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(themeColorRes(ThemeColors.textPrimary)),
            style = AppTypography.titleLarge
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(DrawableIds.ic_search),
                contentDescription = "",
                modifier = Modifier
                    .clickableWithLightRipple(onClick = onSearchClick)
                    .size(48.dp),
                contentScale = ContentScale.Fit
            )
            // Premium users get a different notifications icon; the click target and size are the
            // same either way.
            Image(
                painter = painterResource(if (premium) DrawableIds.ic_notifications_premium else DrawableIds.ic_notifications),
                contentDescription = "",
                modifier = Modifier
                    .clickableWithLightRipple(onClick = onNotificationsClick)
                    .size(48.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Renders the feed items in a padded LazyColumn. Each item is keyed by getItemId, so ids must be
 * unique across the list: LazyColumn rejects duplicate keys. animateItem uses those keys to
 * animate insertions, removals and moves.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ChatFeed(
    list: List<ListItem>,
    pullRefreshState: PullRefreshState,
    listState: LazyListState,
    onChatClick: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        state = listState,
        contentPadding = PaddingValues(8.dp)
    ) {
        // Only HeaderAdsBannerUIModel and ChatFeedItemUIModel draw content. Any other ListItem
        // type draws nothing but can still get a divider.
        itemsIndexed(
            list,
            key = { _, item -> item.itemId }
        ) { index, item ->
            when (item) {
                is HeaderAdsBannerUIModel -> AdHeaderBanner(
                    modifier = Modifier
                        .animateItem()
                        .fillMaxWidth(),
                    screenKey = "ChatFeed",
                    ad = item,
                )
                is ChatFeedItemUIModel -> Chat(modifier = Modifier.animateItem(), onClick = onChatClick, item = item)
            }
            // Adds a divider after every item except the last, so three items get two dividers.
            // The divider lives in the same lazy item as its row, so it moves and animates
            // together with that row.
            if (index != list.lastIndex) {
                Spacer(
                    modifier = Modifier
                        .animateItem()
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(themeColor(ThemeColors.divider))
                )
            }
        }
    }
}

/**
 * Draws one chat row as a card that opens the chat by id when tapped. Its corner shape depends on
 * where the item sits in a group of cards.
 */
@Composable
private fun Chat(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
    item: ChatFeedItemUIModel
) {
    // FIRST rounds only the top, LAST only the bottom and MIDDLE no corners. A run of FIRST,
    // MIDDLE, LAST therefore reads as one 12dp-rounded card split by the dividers, while SINGLE
    // rounds all four corners.
    val backgroundShape = when (item.backgroundType) {
        BackgroundType.SINGLE -> RoundedCornerShape(12.dp)
        BackgroundType.FIRST -> RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        BackgroundType.MIDDLE -> RoundedCornerShape(0.dp)
        BackgroundType.LAST -> RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
    }

    // Background, then clip, then clickable: clipping before the click modifier keeps the ripple
    // inside the shaped card instead of spreading as a rectangle.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(ColorIds.card_background), backgroundShape)
            .clip(backgroundShape)
            .clickableWithLightRipple { onClick(item.id) }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ChatImage(item.pinned)
            Column(
                modifier = Modifier.padding(start = 8.dp)
            ) {
                ChatTitle(item.title)
                // When lastMessage is null the row shows only the title, and the avatar stays
                // vertically centred against it.
                item.lastMessage?.let { ChatMessage(item = it) }
            }
        }
    }
}

/**
 * A 56dp avatar whose drawable switches when the chat is selected. RoundedCornerShape(100) is
 * given in percent, which makes the placeholder background a full circle.
 */
@Composable
private fun ChatImage(
    selected: Boolean
) {
    val drawableId = if (selected) DrawableIds.ic_chat_selected else DrawableIds.ic_chat
    Image(
        painter = painterResource(drawableId),
        contentDescription = "",
        modifier = Modifier
            .size(56.dp)
            .background(themeColor(ThemeColors.placeholder), shape = RoundedCornerShape(100)),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Titles wrap to at most two lines and end with an ellipsis beyond that. The bottom padding
 * separates the title from the message preview.
 */
@Composable
private fun ChatTitle(
    title: String
) {
    Text(
        text = title,
        color = themeColor(ThemeColors.textPrimary),
        style = AppTypography.titleSmall,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(bottom = 4.dp)
    )
}

/**
 * Shows an optional header line above a row with the message text, its time and an unread dot.
 */
@Composable
private fun ChatMessage(
    item: ChatFeedMessageUIModel
) {
    // An empty header is skipped entirely, so it takes no vertical space instead of leaving a
    // blank line.
    if (item.author.isNotEmpty()) {
        Text(
            text = item.author,
            color = themeColor(ThemeColors.textSecondary),
            style = AppTypography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
    // Only the message text has weight(1f), so the time and the unread dot keep their natural
    // width and a long message is cut with an ellipsis instead of pushing them off the row.
    Row {
        Text(
            text = item.text,
            color = themeColor(ThemeColors.textPrimary),
            style = AppTypography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp)
        )
        Text(
            text = item.time,
            color = themeColor(ThemeColors.textTertiary),
            style = AppTypography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Unread marker
        if (!item.read) {
            // An 8dp square with 100dp corners renders as a circle in the accent colour. It is
            // shown only while isRead is false.
            Spacer(
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp, bottom = 4.dp)
                    .size(8.dp)
                    .background(
                        color = themeColor(ThemeColors.accent),
                        shape = RoundedCornerShape(100.dp)
                    )
            )
        }
    }
}

/**
 * Loading placeholder: a fixed 15 skeleton rows in a plain, non-scrolling Column. The shimmer is
 * applied once to the whole column rather than to each row.
 */
@Composable
private fun ChatFeedLoader() {
    Column(
        modifier = Modifier
            .background(themeColor(ThemeColors.surface), RoundedCornerShape(12.dp))
            .shimmer()
    ) {
        repeat(15) {
            ChatFeedLoaderItem()
        }
    }
}

/**
 * Skeleton row that copies Chat's layout: the same 8dp/4dp padding, a 56dp circle and an 8dp gap,
 * so swapping loader for list keeps the rows in place. The title, text and time are stood in for
 * by 20dp-high rounded bars.
 */
@Composable
private fun ChatFeedLoaderItem() {
    Box {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                modifier = Modifier
                    .size(56.dp)
                    .background(themeColor(ThemeColors.placeholder), shape = RoundedCornerShape(100))
            )
            Column(
                modifier = Modifier.padding(start = 8.dp)
            ) {
                Spacer(
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .width(200.dp)
                        .height(20.dp)
                        .background(themeColor(ThemeColors.placeholder), RoundedCornerShape(8.dp))
                )
                Row {
                    // weight(1f) lets this bar take the width left after the 40dp time bar, which
                    // mirrors how the message text shares its row with the time.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 4.dp)
                            .width(200.dp)
                            .height(20.dp)
                            .background(themeColor(ThemeColors.placeholder), RoundedCornerShape(8.dp))
                    )
                    Spacer(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .width(40.dp)
                            .height(20.dp)
                            .background(themeColor(ThemeColors.placeholder), RoundedCornerShape(8.dp))
                    )
                }
            }
        }
    }
}
