/*
 * An author of a post, by user id and display name.
 */
package com.valvorix.common.common_models.domain.posts

data class PostAuthor(
    val userId: String,
    val name: String,
)
