/*
 * Forwards each call straight to NewsRepository with no caching, checks or mapping. The football
 * interactor passes startCursor on as pageNumber, so callers must give a page number, not an
 * opaque cursor.
 */
package com.valvorix.common.common_bl.news.domain.impl

import com.valvorix.common.common_bl.news.domain.FootballNewsInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.news.domain.NewsRepository
import com.valvorix.core.core_network.models.news.NewsIntent

internal class FootballNewsInteractorImpl(private val repository: NewsRepository) : FootballNewsInteractor {
    override suspend fun getNews(pageSize: Int, startCursor: Int) =
        repository.getFootballNews(pageSize = pageSize, pageNumber = startCursor)
}

internal class NewsInteractorImpl(private val repository: NewsRepository) : NewsInteractor {
    override suspend fun execute(intent: NewsIntent) = repository.getMultipleTagNews(intent)
}
