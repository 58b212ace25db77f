/*
 * Describes the footer row under a post, which carries the comment count, vote state, a loading
 * flag, a link and the viewer's roles.
 */
package com.valvorix.features.content.feature_content_post.domain.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/**
 * Its id is the post id, the same id that PostHeaderModel takes; when no roles are passed, the set
 * holds USER alone.
 */
data class PostFooterModel(
    val postId: String,
    val selfPost: Boolean,
    val commentsCount: Int,
    val voteRatingModel: VoteRatingModel,
    val loading: Boolean,
    val url: String,
    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
) : ListItem(id = postId)
