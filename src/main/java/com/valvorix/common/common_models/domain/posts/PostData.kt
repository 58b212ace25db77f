package com.valvorix.common.common_models.domain.posts

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.user.UserShortInfoModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/**
 * A whole post for its own screen: body (the lead), main photo, footer body, blog, authors, votes
 * and tags. A post with neither body nor footer body is an empty post.
 */
data class PostData(
    val postId: String,
    val title: String,
    val specialLabel: String,
    val commentsCount: Int,
    val url: String,
    val shareLink: String,
    val lang: String,
    val body: List<StructuredBodyItem>,
    val imageUrl: String,
    val imageCaption: String,
    val footerBody: List<StructuredBodyItem>,
    val authors: List<UserShortInfoModel>,
    val blogId: String,
    val blogName: String,
    val blogImage: String,
    val timestamp: Long,
    val tags: List<TagModel>,
    val isSelfPost: Boolean,
    val voteRatingModel: VoteRatingModel,
) {
    val isEmptyPost: Boolean get() = body.isEmpty() && footerBody.isEmpty()
}
