/*
 * News footer row data; each instance gets a new random UUID as its list id.
 */
package com.valvorix.features.content.feature_content_news.domain.models

import com.valvorix.common.common_models.domain.ListItem
import java.util.UUID

data class NewsFooterModel(
    val newsId: String,
    val newsUrl: String,
    val commentsCount: Int,
) : ListItem(UUID.randomUUID().toString())
