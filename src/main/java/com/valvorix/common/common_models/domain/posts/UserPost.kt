package com.valvorix.common.common_models.domain.posts

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.content_subscriptions.BlogInfoModel
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.user.UserShortInfoModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/**
 * A user post in a feed: times are in ms, body is its first block. userRoles are the current
 * user's roles, which decide the moderation menu.
 */
data class UserPost(
    override val id: String,
    val title: String,
    val timeOfPublication: Long,
    val timeOfModification: Long,
    val image: String,
    val author: UserShortInfoModel?,
    val body: StructuredBodyItem?,
    val commentsCount: Int,
    val votes: VoteRatingModel,
    val isAgentPost: Boolean = false,
    val isAuthor: Boolean,
    val tag: String,
    val blogInfo: BlogInfoModel?,
    val status: PostStatus? = null,
    val userRoles: Set<UserRole> = emptySet(),
    val drawerId: String? = null,
) : ListItem(id) {
    val voteRatingModel: VoteRatingModel get() = votes
    val voteModel: VoteRatingModel get() = votes
}
