/*
 * Renders a user's profile comment list from a ProfileCommentsScreenState, choosing between a
 * full-screen loader, an error view, an empty view or a LazyColumn of items. The list mixes
 * comment cards, a header, and pagination loader and error rows, and each is drawn by a private
 * composable chosen by the item's runtime type. All user actions go back to the caller through
 * lambdas: retry, pull-to-refresh, taps on the parent object or on the card, retrying load-more,
 * and the end-of-list signal. The whole screen sits in a Box with pull-to-refresh, and the refresh
 * indicator is drawn on top of whichever branch is shown.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.comments.UserCommentParentObjectContentType
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ParentCommentUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ParentObjectUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ProfileCommentUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.CommentsHeaderUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ProfileCommentsPaginationErrorItem
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ProfileCommentsPaginationLoader
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state.ProfileCommentsScreenState

import compose.AppTypography
import compose.ThemeColors

@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod")
@Composable
internal fun ProfileCommentsScreen(
    state: ProfileCommentsScreenState,
    listState: LazyListState = rememberLazyListState(),
    onRetryClick: () -> Unit,
    onRefresh: () -> Unit,
    onParentContentTitleClick: (parentObject: ParentObjectUIModel) -> Unit,
    onCommentClick: (parentObject: ParentObjectUIModel) -> Unit,
    onRetryLoadMore: () -> Unit,
    onScrollEnd: () -> Unit,
) {
    // The refreshing flag is fixed at false, so the indicator only follows the user's drag and
    // then springs back. It does not stay visible while onRefresh reloads; any loading feedback
    // comes from state.loading instead.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)

    // The interop nested-scroll connection passes scroll deltas to a View-based scrolling parent
    // that hosts this composable. The pullRefresh modifier sits before it, so it sees the
    // overscroll first.
    Box(
        modifier = Modifier
            .background(ThemeColors.background.color)
            .pullRefresh(pullRefreshState)
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The branches are checked in order, so loading wins over error and error wins over empty.
        // For example, loading = true with a non-null error still shows only the loader.
        when {
            state.loading -> {
                ProfileCommentsLoader()
            }

            state.error != null -> {
                ErrorData(modifier = Modifier.fillMaxSize(), onRetry = onRetryClick)
            }

            // This is reached only when loading is false and error is null, so an empty list here
            // means the user has no comments, not that a request failed.
            state.renderItems.items.isEmpty() -> {
                EmptyData(icon = DrawableIds.emptyIcon, text = StringResourceIds.emptyCommentsText)
            }

            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 16.dp, horizontal = 8.dp),
                ) {
                    // Keys come from itemId, so ids must be unique across every item type in the
                    // list or LazyColumn throws. Stable keys also keep the scroll position when
                    // pages are appended.
                    items(
                        items = state.renderItems.items,
                        key = { item: ListItem ->
                            item.itemId
                        },
                    ) { item: ListItem ->
                        when {
                            // This when has no else branch, so a ListItem of any other type
                            // composes nothing and takes no space.
                            item is ProfileCommentUIModel -> UserComment(
                                comment = item,
                                onParentContentTitleClick = onParentContentTitleClick,
                                onCommentClick = onCommentClick,
                            )

                            // The loader row is expected to be the last item. It becomes composed
                            // when it scrolls into view, and that is when the next page is
                            // requested.
                            item is ProfileCommentsPaginationLoader -> {
                                ProfileCommentsPaginationLoading()
                                // This is called during composition, so it runs again on every
                                // recomposition of this item. The caller must ignore repeated
                                // calls while a page is already loading.
                                onScrollEnd()
                            }

                            item is ProfileCommentsPaginationErrorItem -> ProfileCommentsPaginationError(
                                onRetryClick = onRetryLoadMore,
                            )

                            item is CommentsHeaderUIModel -> ProfileCommentsHeader(
                                title = item.title,
                            )
                        }
                    }
                }
            }
        }

        // It is declared after the content, so it is drawn above it. It is aligned to the top
        // centre of the Box.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ThemeColors.accent.color,
        )
    }
}

@Composable
private fun ProfileCommentsHeader(
    title: String,
) {
    // The bottom padding of 16dp separates the header from the first comment card, which adds only
    // 4dp of its own.
    Text(
        modifier = Modifier.padding(bottom = 16.dp),
        text = title,
        color = ThemeColors.textPrimary.color,
        style = AppTypography.headerStyle(),
    )
}

/**
 * Builds one comment card: an optional parent-object title, the avatar and name row, an optional
 * quoted parent comment, the text, and an optional rating. The whole card is clickable. Clip comes
 * before clickableWithLightRipple, so the ripple stays inside the 12dp rounded corners. The outer
 * 4dp vertical padding lies outside the clickable area, and the inner 8dp lies inside the
 * background.
 */
@Suppress("LongMethod")
@Composable
private fun UserComment(
    comment: ProfileCommentUIModel,
    onParentContentTitleClick: (parentObject: ParentObjectUIModel) -> Unit,
    onCommentClick: (parentObject: ParentObjectUIModel) -> Unit,
) = Column(
    modifier = Modifier
        .padding(vertical = 4.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .clickableWithLightRipple { onCommentClick(comment.parentObject) }
        .applyMainBackground(backgroundMainType = BackgroundMainType.ROUNDED)
        .padding(all = 8.dp),
) {
    // If this flag is false, the parent-object link is hidden. Tapping the card still opens the
    // parent object through onCommentClick.
    if (comment.showParentObjectTitle) {
        UserCommentParentObject(
            parentObjectUIModel = comment.parentObject,
            onParentObjectClick = onParentContentTitleClick,
        )
    }
    // The 16dp top padding applies even when the parent title is hidden, so every card starts with
    // the same gap.
    Row(
        modifier = Modifier.padding(top = 16.dp),
    ) {
        // Avatar
        RemoteImageView(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape),
            url = comment.userAvatar,
            placeholder = DrawableIds.avatarPlaceholder,
            size = RemoteImageSize(32, 32),
        )
        // Content
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
        ) {
            // User name
            Text(
                text = comment.username,
                color = ThemeColors.textPrimary.color,
                style = AppTypography.titleStyle(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Publish date
            Text(
                text = comment.createdAt,
                color = ThemeColors.textSecondary.color,
                style = AppTypography.captionStyle(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    // Parent Comment
    comment.parentComment?.let {
        // The quoted parent comment goes between the author row and the reply text, so the reply
        // reads as answering it.
        ParentComment(comment = it)
    }

    // Comment + Rating
    SelectionContainer {
        // The start padding of 40dp equals the 32dp avatar plus the 8dp gap before the name
        // column. This lines the text up under the username.
        Text(
            modifier = Modifier.padding(start = 40.dp, top = 8.dp),
            text = if (comment.deleted) {
                // A deleted comment shows a fixed localised placeholder, and comment.text is
                // ignored even when it is not empty.
                stringResource(id = StringResourceIds.commentDeleted)
            } else {
                comment.text
            },
            color = ThemeColors.textPrimary.color,
            style = AppTypography.bodyStyle(),
        )
    }
    Row(
        modifier = Modifier.padding(start = 40.dp, top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted spacer takes the remaining width, so the rating box is pushed to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))

        // When showRating is false, the row is still composed and keeps its 8dp top padding, but
        // it holds only the spacer.
        if (comment.showRating) {
            UserCommentRating(comment = comment)
        }
    }
}

/**
 * Draws a tappable line such as the type prefix, a space, and the title in double quotes. The
 * prefix is in the primary text colour and the quoted title in the surface colour. Tapping it
 * passes the same ParentObjectUIModel back to the caller.
 */
@Composable
private fun UserCommentParentObject(
    parentObjectUIModel: ParentObjectUIModel,
    onParentObjectClick: (parentObject: ParentObjectUIModel) -> Unit,
) {
    Text(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickableWithLightRipple { onParentObjectClick(parentObjectUIModel) },
        text = buildAnnotatedString {
            pushStyle(
                SpanStyle(
                    color = ThemeColors.textPrimary.color,
                ),
            )
            append(
                when (parentObjectUIModel.type) {
                    // The when has no else branch, so every value of the content type must be
                    // listed here before this compiles.
                    UserCommentParentObjectContentType.POST -> stringResource(id = StringResourceIds.parentPostPrefix)
                    UserCommentParentObjectContentType.NEWS -> stringResource(id = StringResourceIds.parentNewsPrefix)
                } + " ",
            )
            // Each pushed style is popped before the next is pushed, so the spans sit side by side
            // rather than nested.
            pop()
            pushStyle(
                SpanStyle(
                    color = ThemeColors.surface.color,
                ),
            )
            // The quotes are added here, so the title from the model must not already include
            // them.
            append("\"${parentObjectUIModel.title}\"")
            pop()
        },
        style = AppTypography.parentObjectStyle(),
    )
}

/**
 * Draws the rating inside a hairline rounded border. The plus and minus icons are controlled by
 * separate flags, so zero, one or both icons can show before the value. The rating is already a
 * formatted string and is shown as given.
 */
@Composable
private fun UserCommentRating(
    comment: ProfileCommentUIModel,
) {
    Row(
        modifier = Modifier
            .border(
                width = Dp.Hairline,
                color = ThemeColors.border.color,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (comment.showRatingPlus) {
            Icon(
                painter = painterResource(id = DrawableIds.ratingPlus),
                contentDescription = "",
                tint = ThemeColors.icon.color,
            )
        }

        if (comment.showRatingMinus) {
            Icon(
                painter = painterResource(id = DrawableIds.ratingMinus),
                contentDescription = "",
                tint = ThemeColors.icon.color,
            )
        }

        // The horizontal padding keeps the value 4dp away from the icons and the border, even when
        // no icon is shown.
        Text(
            text = comment.rating,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = ThemeColors.textPrimary.color,
            style = AppTypography.ratingStyle(),
        )
    }
}

@Suppress("LongMethod")
@Composable
private fun ParentComment(comment: ParentCommentUIModel) {
    // Builds four spans that alternate between the secondary and primary colours: prefix,
    // connector, author prefix, then username. No spaces are inserted between them, so any spacing
    // must come from the string resources.
    val title = buildAnnotatedString {
        pushStyle(
            SpanStyle(
                color = ThemeColors.textSecondary.color,
            ),
        )
        append(
            stringResource(id = StringResourceIds.parentCommentPrefix),
        )
        pop()
        pushStyle(
            SpanStyle(
                color = ThemeColors.textPrimary.color,
            ),
        )
        append(
            stringResource(id = StringResourceIds.parentCommentConnector),
        )
        pop()
        pushStyle(
            SpanStyle(
                color = ThemeColors.textSecondary.color,
            ),
        )
        append(
            stringResource(id = StringResourceIds.parentCommentAuthorPrefix),
        )
        pop()
        pushStyle(
            SpanStyle(
                color = ThemeColors.textPrimary.color,
            ),
        )
        append(comment.username)
        pop()
    }
    // The same 40dp indent as the reply text, so the quote lines up with the comment column.
    Column(
        modifier = Modifier.padding(start = 40.dp, top = 8.dp),
    ) {
        Text(
            text = title,
            style = AppTypography.bodyStyle(),
        )
        // The background is applied between the two paddings. The 8dp top gap stays transparent,
        // while the inner 8dp is filled with the secondary background.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(ThemeColors.secondaryBackground.color, RoundedCornerShape(8.dp))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SelectionContainer {
                Text(
                    text = if (comment.isDeleted) {
                        // This follows the same deleted-placeholder rule as the reply, using the
                        // parent comment's own deleted flag.
                        stringResource(id = StringResourceIds.commentDeleted)
                    } else {
                        comment.text
                    },
                    color = ThemeColors.textPrimary.color,
                    style = AppTypography.bodyStyle(),
                )
            }
        }
    }
}

/**
 * Full-width row shown in place of the next page after a load fails. The 56dp circular button in
 * the middle calls onRetryClick, so the caller can swap this item back to a loader.
 */
@Suppress("LongMethod")
@Composable
private fun ProfileCommentsPaginationError(
    onRetryClick: () -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    contentAlignment = Alignment.Center,
) {
    // Clip to the circle before clickable, so the ripple is round and taps are limited to the 56dp
    // circle.
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(ThemeColors.surface.color, CircleShape)
            .clickableWithLightRipple { onRetryClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The content description is null, so accessibility services skip the icon as decoration.
        Icon(
            modifier = Modifier.size(32.dp),
            imageVector = ImageVector.vectorResource(id = DrawableIds.errorIcon),
            contentDescription = null,
            tint = ThemeColors.icon.color,
        )
    }
}

/**
 * The row height is fixed at 56dp with 12dp padding on each side, which leaves 32dp for the
 * spinner. This matches the 56dp height of the error button, so switching between the loader and
 * the error row does not shift the list.
 */
@Composable
private fun ProfileCommentsPaginationLoading() = Box(
    modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .padding(12.dp),
    contentAlignment = Alignment.Center,
) {
    CircularProgressIndicator(
        color = ThemeColors.accent.color,
        strokeWidth = 3.dp,
    )
}
