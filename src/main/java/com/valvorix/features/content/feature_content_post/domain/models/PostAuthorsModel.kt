/*
 * A list row for a post's blog and authors; each instance gets a new random UUID as its id.
 */
package com.valvorix.features.content.feature_content_post.domain.models

import com.valvorix.common.common_models.domain.ListItem
import java.util.UUID

class PostAuthorsModel(
    val authors: List<Any>,
    val blogId: String,
    val blogName: String,
    val timestamp: Long,
    val blogImage: String
) : ListItem(id = UUID.randomUUID().toString()) {
    val hasMultipleAuthors: Boolean
        get() = authors.size > 1
}
