package com.valvorix.feature.feature_profile.domain.interactor.analytics

/** The discussion (a user's comment thread) screen's analytics. */
interface AnalyticsInteractor {
    fun trackUserThreadScreen(commentId: String)

    fun trackOpenContentFromThread(id: String)
}
