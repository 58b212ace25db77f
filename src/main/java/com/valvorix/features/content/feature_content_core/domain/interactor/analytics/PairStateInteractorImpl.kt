/*
 * Holds the last two flags given to setState as one pair, starting at both false and replaced
 * whole on each call.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker

class PairStateInteractorImpl(private val analytics: AnalyticsTracker) : PairStateInteractor {
    private var toggleState = Pair(false, false)

    override fun setState(first: Boolean, second: Boolean) {
        toggleState = Pair(first, second)
    }
}
