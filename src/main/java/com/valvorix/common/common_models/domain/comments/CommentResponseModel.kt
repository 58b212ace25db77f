/*
 * Models a reply to a comment. It overrides every CommentModel property and forwards each one
 * unchanged to the superclass constructor, then adds four fields for showing the thread. As a data
 * class, its equals, hashCode and copy use only these primary constructor properties. Because copy
 * builds through the same constructor, the superclass values always match the new ones. The
 * overriding defaults match the base defaults, for example currentUserRoles set to USER and
 * loading set to false.
 */
package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/**
 * parentCommentModel is required and points to the comment being answered. The expanded and last
 * flags both default to false.
 */
data class CommentResponseModel(
    override val id: String,
    override val userName: String,
    override val userId: String,
    override val avatar: String,
    override val comment: String,
    override val dateTime: Long,
    override val selfComment: Boolean,
    override val voteRatingModel: VoteRatingModel,
    override val loading: Boolean = false,
    override val deleted: Boolean,
    override val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
    override val hidden: Boolean,
    override val authorHasActivePremium: Boolean?,
    override val readByUser: Boolean? = null,
    override val commentAppBadge: AppBadgeModel? = null,
    override val showAppBadge: Boolean = false,
    override val shouldShowAppModalOnAction: Boolean = false,
    override val appName: String,
    val expanded: Boolean = false,
    val parentCommentModel: CommentModel,
    val last: Boolean = false,
    /** Set once the current user has edited this reply on the comments screen. */
    val modified: Boolean = false,
) : CommentModel(
    id = id,
    userName = userName,
    userId = userId,
    avatar = avatar,
    comment = comment,
    dateTime = dateTime,
    selfComment = selfComment,
    voteRatingModel = voteRatingModel,
    loading = loading,
    deleted = deleted,
    currentUserRoles = currentUserRoles,
    hidden = hidden,
    authorHasActivePremium = authorHasActivePremium,
    readByUser = readByUser,
    commentAppBadge = commentAppBadge,
    showAppBadge = showAppBadge,
    shouldShowAppModalOnAction = shouldShowAppModalOnAction,
    appName = appName,
)
