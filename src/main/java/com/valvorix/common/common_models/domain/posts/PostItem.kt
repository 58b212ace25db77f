package com.valvorix.common.common_models.domain.posts

import com.valvorix.common.common_models.domain.ListItem

/** A post in the main feed; highlighted posts get their own card. */
data class PostItem(
    val post: UserPost,
    val isHighlighted: Boolean = false,
) : ListItem(post.id)
