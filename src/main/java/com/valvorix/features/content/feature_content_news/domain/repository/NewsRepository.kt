/*
 * Loads one news item with its first comments, filtered by a comments super tag.
 */
package com.valvorix.features.content.feature_content_news.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.NewsResponse

interface NewsRepository {

    suspend fun getNews(newsId: String, langCode: String?, superTagFilter: String?): Result2<NewsResponse>
}
