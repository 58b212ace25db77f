/*
 * Whether a post is published or has been unpublished.
 */
package com.valvorix.common.common_models.domain.posts

enum class PostStatus {
    PUBLISHED,
    UNPUBLISHED
}
