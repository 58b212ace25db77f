package com.valvorix.features.content.feature_content_post.domain.models

import com.valvorix.common.common_models.domain.NonSelectableItem
import java.util.UUID

/**
 * The subscribe row under a post: the blog that the button subscribes to.
 */
data class FooterModel(
    val blogId: String
) : NonSelectableItem(id = UUID.randomUUID().toString())
