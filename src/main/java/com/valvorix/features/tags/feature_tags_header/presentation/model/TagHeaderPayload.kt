package com.valvorix.features.tags.feature_tags_header.presentation.model

import com.valvorix.common.common_models.domain.tags.TagCategory

/** What a tapped header tag opens: the tag's news screen, by tag id. */
data class TagHeaderPayload(
    val id: String,
    val type: TagCategory,
    val title: String = "",
    val imageUrl: String = "",
    val source: String = "",
    val subtitle: String = "",
    val tabName: String = "",
    val data: Any? = null,
)
