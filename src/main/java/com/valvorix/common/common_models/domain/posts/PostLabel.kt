package com.valvorix.common.common_models.domain.posts

/** A small logo on a post card and the tag it opens (empty when it opens none). */
data class PostLabel(
    val logo: String,
    val tagId: String,
)
