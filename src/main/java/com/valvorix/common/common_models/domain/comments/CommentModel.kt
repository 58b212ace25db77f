/*
 * Describes one comment for display: its author, text, timestamp and vote rating, plus flags about
 * its state and the viewer. The class is open and every property is open, so CommentResponseModel
 * can override each one and add reply state.
 */
package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/**
 * The loading, role, read-state and badge fields have defaults. All other fields must be passed,
 * including the nullable authorHasActivePremium. currentUserRoles defaults to a set holding only
 * USER.
 */
open class CommentModel(
    override val id: String,
    open val userName: String,
    open val userId: String,
    open val avatar: String,
    open val comment: String,
    open val dateTime: Long,
    open val selfComment: Boolean,
    open val voteRatingModel: VoteRatingModel,
    open val loading: Boolean = false,
    open val deleted: Boolean,
    open val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
    open val hidden: Boolean,
    open val authorHasActivePremium: Boolean?,
    open val readByUser: Boolean? = null,
    open val commentAppBadge: AppBadgeModel? = null,
    open val showAppBadge: Boolean = false,
    open val shouldShowAppModalOnAction: Boolean = false,
    open val appName: String,
) : ListItem(id)
