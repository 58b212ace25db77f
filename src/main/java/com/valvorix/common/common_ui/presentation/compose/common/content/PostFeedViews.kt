/*
 * Renders one post card for a feed, together with its overflow menu, using Jetpack Compose.
 * PostsFeedItemView lays out the card and turns the post id into click callbacks. It hands the
 * whole model to PostMenu, which owns the menu's open flag and passes it to PostDropDownMenu.
 * PostDropDownMenu picks its entries from the selfPost and currentUserBlogModerator flags. Every
 * entry of that menu sets the flag back to false before acting, then forwards a post id, an author
 * id or a report reason to the caller's callbacks.
 */
package com.valvorix.common.common_ui.presentation.compose.common.content

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.admin.AdminActionParams
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuAddLikes
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuDelete
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuEdit
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuPermanentBan
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuReport
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuSubtractLikes
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuTemporaryBan
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.ComplainsDropDownMenu
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.feed.ContentSubscriptionUI
import com.valvorix.common.common_ui.presentation.ui_model.feed.PostFeedItemUIModel
import com.valvorix.common.common_resources.DrawableIds
import compose.AppTypography
import compose.ThemeColors

/**
 * Holds no state of its own; all menu state lives in PostMenu. Most callbacks receive model.id.
 * The exceptions are onPostBlogClick, which gets the blog's id, and onPostReportClick, which gets
 * the post id paired with a chosen reason.
 */
@Composable
fun PostsFeedItemView(
    model: PostFeedItemUIModel,
    onPostClick: (String) -> Unit,
    onPostCommentsClick: (String) -> Unit,
    onPostEditClick: (String) -> Unit,
    onPostDeleteClick: (String) -> Unit,
    onPostReportClick: (String, String) -> Unit,
    onPostAdminMenuClick: (AdminActionParams) -> Unit,
    onPostBlogClick: (String) -> Unit,
) {
    // Capturing model.id in these no-argument lambdas lets the card click and the comments button
    // fire without being handed the id themselves.
    val openPost = {
        onPostClick.invoke(model.id)
    }
    val openPostComments = {
        onPostCommentsClick.invoke(model.id)
    }

    // The whole card is clickable and opens the post. Taps on the nested clickable elements (blog
    // row, comments, menu button) are handled by those elements instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(backgroundMainType = BackgroundMainType.ROUNDED)
            .clickableWithLightRipple(backgroundMainType = BackgroundMainType.ROUNDED, onClick = { openPost.invoke() })
    ) {
        // The image is always shown, at a fixed 193 dp height across the card's full width.
        RemoteImageView(
            modifier = Modifier
                .fillMaxWidth()
                .height(193.dp),
            url = model.image
        )
        VerticalSpace(16.dp)
        // The blog row and its 8 dp gap appear only when blogInfo is non-null. A post without one
        // goes straight from the 16 dp spacer to the title.
        model.blogInfo?.let { info ->
            PostFeedItemBlogView(
                model = info,
                onPostBlogClick = onPostBlogClick
            )
            VerticalSpace(8.dp)
        }
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            text = model.title,
            color = ThemeColors.textPrimary.getColor(),
            style = AppTypography.headline
        )
        // The 8 dp gap sits inside the check, so an empty description adds no extra space above
        // the footer.
        if (model.description.isNotEmpty()) {
            VerticalSpace(8.dp)
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                text = model.description,
                color = ThemeColors.textSecondary.getColor(),
                style = AppTypography.body
            )
        }
        // The footer places the author and time column on the left. The comments count, vote
        // rating and menu button sit on the right, 8 dp apart.
        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // A null author, or an author with a null name, still composes this Text with an
                // empty string.
                Text(
                    text = model.author?.name.orEmpty(),
                    color = ThemeColors.textSecondary.getColor(),
                    style = AppTypography.label
                )
                // The time line is left out entirely when the string is empty, so the author label
                // stands alone.
                if (model.time.isNotEmpty()) {
                    Text(
                        text = model.time,
                        color = ThemeColors.textTertiary.getColor(),
                        style = AppTypography.body
                    )
                }
            }
            // weight(1f) takes all the width the other children leave unused, which pushes the
            // next three items to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            ContentCommentsView(
                commentsCount = model.commentsCount,
                onCommentsClick = openPostComments,
                hasComments = model.hasComments
            )
            ContentVoteRatingView(model.voteRatingModel)
            PostMenu(
                model = model,
                onPostEditClick = onPostEditClick,
                onPostDeleteClick = onPostDeleteClick,
                onPostReportClick = onPostReportClick,
                onPostAdminMenuClick = onPostAdminMenuClick,
            )
        }
    }
}

/**
 * The open flag is kept with remember, so it survives recomposition of this card. The Box button
 * sets it to true, and PostDropDownMenu sets it to false on dismiss or after any entry. The Column
 * stacks the button and the menu so the menu is anchored to the button.
 */
@Composable
fun PostMenu(
    model: PostFeedItemUIModel,
    onPostEditClick: (String) -> Unit,
    onPostDeleteClick: (String) -> Unit,
    onPostReportClick: (String, String) -> Unit,
    onPostAdminMenuClick: (AdminActionParams) -> Unit,
) {
    Column {
        val menuExpanded = remember { mutableStateOf(false) }
        // The ripple uses the same 8 dp rounded shape as the background, so the press highlight
        // matches the button's outline.
        Box(
            modifier = Modifier
                .height(32.dp)
                .background(
                    color = ThemeColors.buttonBackground.getColor(),
                    shape = RoundedCornerShape(8.dp)
                )
                .clickableWithLightRipple(
                    shape = RoundedCornerShape(8.dp),
                    onClick = { menuExpanded.value = true }
                )
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                imageVector = ImageVector.vectorResource(DrawableIds.ic_more),
                modifier = Modifier.size(24.dp),
                contentDescription = null
            )
        }
        // When author is null, the author id becomes an empty string. Only the two ban entries
        // read this value.
        PostDropDownMenu(
            expanded = menuExpanded,
            selfPost = model.selfPost,
            currentUserBlogModerator = model.currentUserBlogModerator,
            postAuthorId = model.author?.id ?: "",
            postId = model.id,
            onEditClick = onPostEditClick,
            onDeleteClick = onPostDeleteClick,
            onReportClick = onPostReportClick,
            onAdminMenuClick = onPostAdminMenuClick
        )
    }
}

/**
 * Tapping anywhere in the row passes model.id, the blog's id, to onPostBlogClick. The padding is
 * applied before the clickable, so the ripple covers only the inner area.
 */
@Composable
fun PostFeedItemBlogView(
    model: ContentSubscriptionUI,
    onPostBlogClick: (String) -> Unit
) {
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickableWithLightRipple(
                shape = shape,
                onClick = { onPostBlogClick(model.id) }
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RemoteImageSize(32, 32) is passed alongside the 32 dp modifier size. The picture is
        // clipped to 4 dp corners, independent of the row's 8 dp click shape.
        RemoteImageView(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(4.dp)),
            url = model.imageUrl,
            RemoteImageSize(32, 32)
        )
        // The blog name is capped at two lines.
        Text(
            text = model.text,
            color = ThemeColors.textPrimary.getColor(),
            maxLines = 2,
            style = AppTypography.body
        )
    }
}

/**
 * The entries depend on two flags. With selfPost false and moderator false, only Report shows.
 * With selfPost false and moderator true: Report, add likes, subtract likes, temporary ban,
 * permanent ban, Edit and Delete. With selfPost true and moderator true: the two likes entries,
 * Edit and Delete. With selfPost true alone: Edit and Delete. The expanded state belongs to the
 * caller, so changes made here are seen by PostMenu.
 */
@Composable
fun PostDropDownMenu(
    expanded: MutableState<Boolean>,
    selfPost: Boolean,
    currentUserBlogModerator: Boolean,
    postAuthorId: String,
    postId: String,
    onEditClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
    onReportClick: (String, String) -> Unit,
    onAdminMenuClick: (AdminActionParams) -> Unit,
) {
    // This flag drives ComplainsDropDownMenu rather than any admin action. It is kept apart from
    // expanded so the reasons menu can be open while the main menu is closed.
    val adminMenuExpanded = remember { mutableStateOf(false) }
    // The negative vertical offset draws the menu 50 dp above its default spot relative to the
    // anchor.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.background(
            color = ThemeColors.dropdownBackground.getColor()
        ),
        offset = DpOffset(0.dp, -50.dp)
    ) {
        // Reporting closes this menu and opens the report reasons menu
        if (!selfPost) DropDownMenuReport(onClick = {
            expanded.value = false
            adminMenuExpanded.value = true
        })
        // Both likes adjustments are sent with the post id as their target.
        if (currentUserBlogModerator) {
            DropDownMenuAddLikes(onClick = {
                expanded.value = false
                onAdminMenuClick.invoke(
                    AdminActionParams(AdminActionType.ADD_LIKES, postId)
                )
            })
            DropDownMenuSubtractLikes(onClick = {
                expanded.value = false
                onAdminMenuClick.invoke(
                    AdminActionParams(AdminActionType.SUBTRACT_LIKES, postId)
                )
            })
        }
        // Ban actions target postAuthorId instead of the post. They need both flags, so a
        // moderator never sees them on their own post.
        if (currentUserBlogModerator && !selfPost) {
            DropDownMenuTemporaryBan(
                onClick = {
                    expanded.value = false
                    onAdminMenuClick.invoke(
                        AdminActionParams(AdminActionType.TEMPORARY_BAN, postAuthorId)
                    )
                }
            )
            DropDownMenuPermanentBan(
                onClick = {
                    expanded.value = false
                    onAdminMenuClick.invoke(
                        AdminActionParams(AdminActionType.PERMANENTLY_BAN, postAuthorId)
                    )
                }
            )
        }
        // Edit and Delete appear for the post's own author or for a blog moderator, and both pass
        // the post id.
        if (currentUserBlogModerator || selfPost) {
            DropDownMenuEdit(onClick = {
                expanded.value = false
                onEditClick.invoke(postId)
            })
            DropDownMenuDelete(
                onClick = {
                    expanded.value = false
                    onDeleteClick.invoke(postId)
                }
            )
        }
    }
    // The reasons menu is placed outside DropdownMenu, so it is not tied to expanded. Each chosen
    // reason is sent together with postId.
    ComplainsDropDownMenu(adminMenuExpanded) { reason -> onReportClick.invoke(postId, reason) }
}
