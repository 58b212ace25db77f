package com.valvorix.common.common_models.domain.posts

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.content_subscriptions.BlogInfoModel
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.user.UserShortInfoModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/**
 * A post as the best-posts and feed lists show it: title, blog (rubric), authors, time in ms,
 * comment and reaction counts, tag links, and for feed cards the author, body, status and votes.
 */
data class Post(
    override val id: String,
    val name: String,
    val rubric: String = "",
    val blogId: String = "",
    val authors: List<PostAuthor> = emptyList(),
    val lastEventAt: Long = 0L,
    val commentNum: Int = 0,
    val reactionNum: Int = 0,
    val links: PostLinks? = null,
    val author: UserShortInfoModel? = null,
    val image: String = "",
    val body: StructuredBodyItem? = null,
    val status: PostStatus? = null,
    val unpublishedTime: Long = 0L,
    val voteRating: VoteRatingModel? = null,
    val isSelfPost: Boolean = false,
    val specialLabel: String? = null,
    val blogInfo: BlogInfoModel? = null,
    val roles: Set<UserRole> = emptySet(),
) : ListItem(id) {
    val title: String get() = name
    val blogTitle: String get() = rubric
    val publishedTime: Long get() = lastEventAt
    val commentsCount: Int get() = commentNum
    val isOwnPost: Boolean get() = isSelfPost
    val voteRatingModel: VoteRatingModel? get() = voteRating
}
