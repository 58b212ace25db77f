/*
 * Builds the main feed repository once from the given dependencies and hands out interactors over
 * it. A double-checked lock in the companion keeps one component per process.
 */
package com.valvorix.common.common_bl.main_feed.di

import com.valvorix.common.common_bl.main_feed.data.MainFeedRepositoryImpl
import com.valvorix.common.common_bl.main_feed.domain.GetTagMainFeedInteractor
import com.valvorix.common.common_bl.main_feed.domain.MainFeedRepository
import com.valvorix.common.common_bl.main_feed.domain.impl.GetTagMainFeedInteractorImpl

/** One main feed component for the process; later create calls return it and ignore their dependencies. */
class MainFeedComponentImpl private constructor(dependencies: MainFeedDependencies) : MainFeedComponent {
    /**
     * Built once per component, so every interactor from this component shares this repository.
     */
    private val repository: MainFeedRepository = MainFeedRepositoryImpl(
        mainFeedSource = dependencies.mainFeedSource,
        settingsLocalSource = dependencies.settingsLocalSource,
        resultHandler = dependencies.resultHandler,
    )

    /**
     * This is a getter, not a stored value: each read builds a new interactor over the same
     * repository.
     */
    override val getTagMainFeedInteractor: GetTagMainFeedInteractor get() = GetTagMainFeedInteractorImpl(repository)

    companion object {
        @Volatile
        private var instance: MainFeedComponent? = null

        fun create(dependencies: MainFeedDependencies): MainFeedComponent =
            instance ?: synchronized(MainFeedComponentImpl::class.java) {
                // Checked again under the lock so that two threads racing past the first check
                // still create only one component.
                instance ?: MainFeedComponentImpl(dependencies).also { instance = it }
            }
    }
}
