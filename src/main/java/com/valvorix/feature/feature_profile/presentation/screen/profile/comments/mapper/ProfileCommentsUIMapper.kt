/*
 * Turns a ProfileCommentsScreenState into the flat item list for the comments screen: a header,
 * one UI model per comment, and at most one pagination footer. Each comment's rating text and
 * visibility flags are derived from its like and dislike counts. Dates are formatted as relative
 * times through DateFormatter, with strings resolved by resourceManager.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.comments.UserCommentModel
import com.valvorix.common.common_models.domain.comments.UserCommentParentCommentModel
import com.valvorix.common.common_models.domain.comments.UserCommentParentObjectModel
import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.CommentsHeaderUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ParentCommentUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ParentObjectUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ProfileCommentUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ProfileCommentsPaginationErrorItem
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ProfileCommentsPaginationLoader
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state.ProfileCommentsScreenState
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ProfileCommentsUIMapper(
    private val resourceManager: ResourceManager,
) {

    /**
     * Items are emitted in a fixed order: header, then comments, then footer.
     */
    fun toRenderItems(state: ProfileCommentsScreenState): ViewRenderItems {
        val renderItems = mutableListOf<ListItem>()
        // With no comments the result is completely empty, so no header or footer appears even if
        // hasMore is set or an error is present.
        if (state.comments.isEmpty()) return ViewRenderItems(renderItems)

        renderItems.add(state.mapHeader())
        renderItems.addAll(state.comments.mapComments())
        // A footer is added only when hasMore is true: a loader when there is no error, an error
        // item otherwise. When hasMore is false, errorLoadingMore is ignored.
        if (state.hasMore && state.errorLoadingMore == null) {
            renderItems.add(ProfileCommentsPaginationLoader())
        } else if (state.hasMore && state.errorLoadingMore != null) {
            renderItems.add(ProfileCommentsPaginationErrorItem())
        }
        return ViewRenderItems(renderItems)
    }

    /**
     * Only CURRENT_USER gets the current-user title; every other user type falls through to the
     * other-user title.
     */
    private fun ProfileCommentsScreenState.mapHeader() = CommentsHeaderUIModel(
        title = if (userType == UserType.CURRENT_USER) {
            resourceManager.getString(StringResourceIds.commentsTitleCurrentUser)
        } else {
            resourceManager.getString(StringResourceIds.commentsTitleOtherUser)
        },
    )

    private fun List<UserCommentModel>.mapComments() = map {
        // This difference is never negative. For example, 3 likes and 7 dislikes give 4, so rating
        // is "4", showRatingMinus is true and showRatingPlus is false. Equal counts give 0, which
        // hides the rating and leaves both sign flags false.
        val votesDiff = max(it.likesCount, it.dislikesCount) - min(it.likesCount, it.dislikesCount)
        ProfileCommentUIModel(
            id = it.id,
            text = it.comment,
            userAvatar = it.avatar,
            username = it.userName,
            parentObject = it.parentObject.mapAuthor(),
            createdAt = DateFormatter.formatRelativeDateTime(
                millis = it.dateTime,
                getStringRes = resourceManager::getString,
            ),
            rating = abs(votesDiff).toString(),
            deleted = it.deleted,
            showRating = votesDiff != 0,
            showRatingMinus = it.dislikesCount > it.likesCount,
            showRatingPlus = it.likesCount > it.dislikesCount,
            showParentObjectTitle = it.parentObject.title.isNotEmpty(),
            parentComment = it.parentComment.mapQuote(),
            showParentComment = it.parentComment != null,
        )
    }

    /**
     * Copies the parent object's id, title and type unchanged.
     */
    private fun UserCommentParentObjectModel.mapAuthor() = ParentObjectUIModel(
        id = id,
        title = title,
        type = type,
    )

    /**
     * Declared on a nullable receiver, so callers can pass a missing parent comment directly and
     * get null back.
     */
    private fun UserCommentParentCommentModel?.mapQuote() = this?.let {
        ParentCommentUIModel(
            text = it.text,
            username = it.userName,
            isDeleted = it.deleted,
        )
    }
}
