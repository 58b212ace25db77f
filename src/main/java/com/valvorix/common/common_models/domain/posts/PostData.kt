package com.valvorix.common.common_models.domain.posts

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.user.UserShortInfoModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/** A whole post for its own screen: blog, authors, main photo, body blocks, votes and tags. */
data class PostData(
    val id: String,
    val blogId: String,
    val blogLink: String,
    val blogImage: String,
    val title: String,
    val authors: List<UserShortInfoModel>,
    val photo: String,
    val ratio: Float,
    val commentsCount: Int,
    val publicationTime: Long,
    val body: List<StructuredBodyItem>,
    val description: MutableList<StructuredBodyItem>,
    val votes: VoteRatingModel,
    val isAuthor: Boolean,
    val tags: List<TagModel>,
    val blogDescription: String,
    val preview: String?,
    val tiles: String?,
    val source: String,
)
