/*
 * News header row data; unlike the footer, its list id is the id passed in.
 */
package com.valvorix.features.content.feature_content_news.domain.models

import com.valvorix.common.common_models.domain.ListItem

data class NewsHeaderModel(
    override val id: String,
    val url: String,
    val commentsCount: Int,
) : ListItem(
    id,
)
