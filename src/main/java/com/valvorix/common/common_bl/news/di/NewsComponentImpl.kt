/*
 * Builds one news repository from the given dependencies and hands out the two news interactors
 * over it. A locked, volatile singleton in the companion keeps a single component per process.
 */
package com.valvorix.common.common_bl.news.di

import com.valvorix.common.common_bl.news.data.NewsRepositoryImpl
import com.valvorix.common.common_bl.news.domain.FootballNewsInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.news.domain.NewsRepository
import com.valvorix.common.common_bl.news.domain.impl.FootballNewsInteractorImpl
import com.valvorix.common.common_bl.news.domain.impl.NewsInteractorImpl

/** One news component for the process; later create calls return it and ignore their dependencies. */
class NewsComponentImpl private constructor(dependencies: NewsDependencies) : NewsComponent {
    /**
     * Built once per component and shared by both interactors.
     */
    private val repository: NewsRepository = NewsRepositoryImpl(
        newsFeedNetworkSource = dependencies.newsFeedSource,
        settingsLocalSource = dependencies.settingsLocalSource,
        resultHandler = dependencies.resultHandler,
    )

    /**
     * Each read constructs a new interactor, so callers may hold one reference rather than
     * rereading.
     */
    override val newsInteractor: NewsInteractor get() = NewsInteractorImpl(repository)
    override val footballNewsInteractor: FootballNewsInteractor get() = FootballNewsInteractorImpl(repository)

    companion object {
        @Volatile
        private var instance: NewsComponent? = null

        fun create(dependencies: NewsDependencies): NewsComponent =
            instance ?: synchronized(NewsComponentImpl::class.java) {
                // Re-checked under the lock so that concurrent first calls create just one
                // component; the dependencies of the losing calls are ignored.
                instance ?: NewsComponentImpl(dependencies).also { instance = it }
            }
    }
}
