package com.valvorix.features.content.feature_content_news.data.repository

import com.valvorix.core.core_network.source.MatchEventsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.content.feature_content_news.domain.repository.NewsRepository

class NewsRepositoryImpl(
    private val contentDetailNetworkSource: MatchEventsSource,
    private val settingsLocalSource: SettingsLocalSource,
) : NewsRepository {
    /**
     * Passes straight to loadNews with no caching or mapping, so every call reaches the
     * network source. Without a language code the app's locale is sent.
     */
    override suspend fun getNews(
        newsId: String,
        langCode: String?,
        superTagFilter: String?,
    ) = contentDetailNetworkSource.loadNews(
        newsId,
        langCode ?: settingsLocalSource.getLocaleCode(),
        newsId,
        superTagFilter,
    )
}
