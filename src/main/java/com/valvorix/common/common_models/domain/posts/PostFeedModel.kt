package com.valvorix.common.common_models.domain.posts

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/** A post card in a tag or blog feed, with its rating and the current user's roles. */
data class PostFeedModel(
    override val id: String,
    val post: UserPost? = null,
    val rating: VoteRatingModel? = null,
    val currentUserRoles: Set<UserRole> = emptySet(),
) : ListItem(id)
