/*
 * A list row for a post's header, with the post id as its ListItem id.
 */
package com.valvorix.features.content.feature_content_post.domain.models

import com.valvorix.common.common_models.domain.ListItem

data class PostHeaderModel(
    val postId: String,
    val commentsCount: Int,
    val url: String
) : ListItem(id = postId)
