/*
 * A non-selectable title row with a label; each construction gets a new random UUID as its id.
 */
package com.valvorix.features.content.feature_content_post.domain.models

import com.valvorix.common.common_models.domain.NonSelectableItem
import java.util.UUID

data class PostTitleModel(
    val title: String,
    val specialLabel: String
) : NonSelectableItem(id = UUID.randomUUID().toString())
