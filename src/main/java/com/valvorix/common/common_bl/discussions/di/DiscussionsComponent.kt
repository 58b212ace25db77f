/*
 * Keeps one DiscussionsComponent per process. create returns the stored instance without locking;
 * otherwise it takes the class lock, checks again and builds the component, so racing threads
 * share a single one.
 */
package com.valvorix.common.common_bl.discussions.di

import com.valvorix.common.common_bl.discussions.data.GetUnreadDiscussionsCountInteractorImpl
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor

/** One discussions component for the process; later create calls return it and ignore their dependencies. */
class DiscussionsComponent private constructor(private val dependencies: DiscussionsDependencies) : DiscussionsBlComponent {

    /**
     * A getter, not a stored value: each read builds a new interactor from the kept dependencies.
     */
    override val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor
        get() = GetUnreadDiscussionsCountInteractorImpl(dependencies.getDiscussionsNetworkSource(), dependencies.getResultHandler())

    companion object {
        // Volatile so an instance written under the lock is visible to the unlocked first read.
        @Volatile
        private var instance: DiscussionsBlComponent? = null

        fun create(dependencies: DiscussionsDependencies): DiscussionsBlComponent =
            instance ?: synchronized(DiscussionsComponent::class.java) {
                instance ?: DiscussionsComponent(dependencies).also { instance = it }
            }
    }
}
