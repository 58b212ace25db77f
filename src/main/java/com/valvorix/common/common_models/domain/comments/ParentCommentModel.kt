/*
 * Defines a top-level comment as a data-class subtype of CommentModel, passing every overridden
 * property straight to the superclass constructor and adding one field of its own, hasResponses.
 * Callers may omit loading, readByUser, currentUserRoles, the badge and modal flags, and
 * hasResponses, since these have defaults.
 */
package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/**
 * Code that holds this object typed as CommentModel cannot read hasResponses. The generated
 * equals, hashCode and copy cover every constructor parameter, hasResponses included. Without
 * explicit roles, the set holds only UserRole.USER.
 */
data class ParentCommentModel(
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
    override val hidden: Boolean,
    override val readByUser: Boolean? = null,
    override val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
    override val authorHasActivePremium: Boolean?,
    override val commentAppBadge: AppBadgeModel? = null,
    override val showAppBadge: Boolean = false,
    override val shouldShowAppModalOnAction: Boolean = false,
    override val appName: String,
    val hasResponses: Boolean = false,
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
