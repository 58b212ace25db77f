/*
 * Draws the match list for one country as a fixed-height app bar above a body chosen from
 * MatchesByCountryScreenState. The body shows exactly one of four views: loading, error, empty or
 * the shared match list, in that order of priority. Every user action leaves through a callback
 * parameter, and the list scroll position lives in the LazyListState passed in by the caller. The
 * app bar receives only the few state fields it needs, not the whole state object.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.compose.MatchCenterScreenData
import com.valvorix.features.matches.feature_match_center.presentation.screen.compose.ScreenLoadingView
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState

import compose.AppTypography
import compose.ThemeColors

/**
 * Every click is forwarded to the caller. Because scrollState comes from outside, the list
 * position is kept by whoever owns that state rather than by this composable.
 */
@Composable
fun MatchCenterByCountryScreen(
    state: MatchesByCountryScreenState,
    scrollState: LazyListState,
    onTagClick: (tagId: String) -> Unit,
    onRetryClick: () -> Unit,
    onMatchClick: (matchId: String) -> Unit,
    onFavoriteClick: (match: MatchItem) -> Unit,
    onSubscribeClick: (matchId: String) -> Unit,
    onCalendarClick: (match: DeviceCalendarMatchInfoUIModel) -> Unit,
    bottomNotificationState: State<String>,
    openProfile: () -> Unit,
    openProfileNotifications: () -> Unit,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    // The app bar is drawn before the when block in every state, so back and profile actions stay
    // available while loading, on error and when empty.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getColor(ThemeColors.screenBackground())),
        content = {
            AppBar(
                openProfile = openProfile,
                openProfileNotifications = openProfileNotifications,
                hasUnreadDiscussions = state.hasUnreadDiscussions,
                countryName = state.countryName,
                onBackClick = onBackClick,
            )
            when {
                // The branch order decides conflicts. A state with both loading and error set
                // shows the loader, and the empty view appears only when neither loading nor error
                // is set.
                state.loading -> ScreenLoadingView()
                state.error -> ErrorData(onRetry = onRetryClick)
                state.showEmpty -> EmptyScreenView()
                else -> MatchCenterScreenData(
                    animateItems = false,
                    renderItems = state.renderItems,
                    scrollState = scrollState,
                    onTagClick = onTagClick,
                    onMatchClick = onMatchClick,
                    onFavoriteClick = onFavoriteClick,
                    onSubscribeClick = onSubscribeClick,
                    onAddToCalendarClick = onCalendarClick,
                    bottomNotificationState = bottomNotificationState,
                    onRefresh = onRefresh,
                    screenKey = "Match Screen by Country"
                )
            }
        }
    )
}

/**
 * Builds a 56dp bar with a back control on the left and the profile and discussions icons on the
 * right.
 */
@Composable
private fun AppBar(
    openProfile: () -> Unit,
    openProfileNotifications: () -> Unit,
    hasUnreadDiscussions: Boolean,
    countryName: String,
    onBackClick: () -> Unit,
) {
    // Box stacks its children, so the two Rows overlap instead of sitting side by side. The
    // full-width second Row pushes its icons to the right edge with Arrangement.End.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(getColor(ThemeColors.appBarBackground())),
        contentAlignment = Alignment.CenterStart,
        content = {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .clickableWithLightRipple(
                        shape = RoundedCornerShape(10.dp),
                        onClick = onBackClick
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // The 16dp padding on every side enlarges the touch area. The whole Row, including
                // the title, runs onBackClick.
                Image(
                    painter = painterResource(id = DrawableIds.backArrow),
                    contentDescription = "",
                    modifier = Modifier.padding(16.dp),
                    alignment = Alignment.CenterStart
                )
                // The title comes from a fixed string resource, not from countryName.
                Text(
                    text = stringResource(id = StringResourceIds.appBarTitle),
                    modifier = Modifier.padding(
                        end = 16.dp
                    ),
                    color = getColor(ThemeColors.appBarText()),
                    style = AppTypography.appBarTitle()
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Without an image url the placeholder icon is shown instead of a remote image
                if (countryName.isEmpty()) {
                    // clickableWithLightRipple comes before size, so the ripple and click area
                    // cover the full 48dp square.
                    Image(
                        painter = painterResource(id = DrawableIds.profilePlaceholder),
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .clickableWithLightRipple(onClick = openProfile)
                            .size(48.dp)
                    )
                } else {
                    // countryName is passed through unchanged as the url, and profilePlaceholder
                    // is used as the placeholder, so both branches share that icon. Modifier order
                    // matters here. The click area is the full 48dp, while the 12dp padding leaves
                    // 48 - 2 × 12 = 24dp for the image, and only that inner area is clipped to a
                    // circle.
                    RemoteImageView(
                        url = countryName,
                        modifier = Modifier
                            .clickableWithLightRipple(onClick = openProfile)
                            .size(48.dp)
                            .padding(12.dp)
                            .clip(CircleShape),
                        size = RemoteImageSize(48, 48),
                        placeholder = DrawableIds.profilePlaceholder
                    )
                }
                // The drawable switches on hasUnreadDiscussions, and the icon is 40dp, slightly
                // smaller than the 48dp profile slot.
                Image(
                    painter = painterResource(
                        id = if (hasUnreadDiscussions) DrawableIds.discussionsUnread else DrawableIds.discussions
                    ),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .clickableWithLightRipple(onClick = openProfileNotifications)
                        .size(40.dp)
                )
                // A trailing 8dp gap keeps the last icon away from the screen edge.
                HorizontalSpace(width = 8.dp)
            }
        }
    )
}

/**
 * Fills the space left below the app bar and centres the empty-matches icon and message in it.
 */
@Composable
private fun EmptyScreenView() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = {
            EmptyData(icon = DrawableIds.emptyMatches, text = StringResourceIds.emptyMatchesMessage)
        }
    )
}
