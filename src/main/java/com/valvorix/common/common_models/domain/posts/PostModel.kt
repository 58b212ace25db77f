package com.valvorix.common.common_models.domain.posts

/** A post reference the profile opens: its id and publication status. */
data class PostModel(
    val id: String,
    val status: PostStatus?,
)
