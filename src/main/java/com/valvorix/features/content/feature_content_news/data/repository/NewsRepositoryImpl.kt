package com.valvorix.features.content.feature_content_news.data.repository

import com.valvorix.core.core_network.source.MatchEventsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.content.feature_content_news.domain.repository.NewsRepository

class NewsRepositoryImpl(
    private val contentDetailNetworkSource: MatchEventsSource,
    private val settingsLocalSource: SettingsLocalSource,
) : NewsRepository {
    /**
     * Passes straight to loadMatchTimeline with no caching or mapping, so every call reaches the
     * network source.
     */
    override suspend fun fetchContentDetail(
        id: String,
        type: String,
        optionType: String,
        matchId: String,
    ) = contentDetailNetworkSource.loadMatchTimeline(
        id,
        optionType,
        type,
        matchId,
    )
}
