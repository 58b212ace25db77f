package com.valvorix.common.common_models.domain.news

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.tags.TagModel

/** A whole news article for its own screen; date is in ms. */
data class NewsDetails(
    val id: String,
    val articleTitle: String,
    val author: Any?,
    val articleImageUrl: String,
    val sourceData: NewsSourceItem?,
    val readingTime: Int,
    val date: Long,
    val structuredDescription: List<StructuredBodyItem>,
    val structuredBody: List<StructuredBodyItem>,
    val tags: List<TagModel>,
    val label: String,
    val url: String?,
    val link: String,
    val imageRatio: Float,
)
