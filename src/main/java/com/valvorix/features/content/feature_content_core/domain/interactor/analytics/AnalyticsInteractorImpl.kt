/*
 * Sends match-screen user actions to the AnalyticsTracker, each as its own event type carrying the
 * match id, plus the player id for player clicks. Every method sends one event per call, except
 * the first-view method, which uses a set held by this instance so each match is reported at most
 * once.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.content.feature_content_core.domain.model.analytics.MatchToBroadcastEvent
import com.valvorix.features.content.feature_content_core.domain.model.analytics.MatchToMatchEvent
import com.valvorix.features.content.feature_content_core.domain.model.analytics.MatchToPlayerEvent
import com.valvorix.features.content.feature_content_core.domain.model.analytics.MatchToStatEvent
import com.valvorix.features.content.feature_content_core.domain.model.analytics.MatchViewportEvent

class AnalyticsInteractorImpl(private val analytics: AnalyticsTracker) : AnalyticsInteractor {

    /**
     * Ids already reported by trackMatchFirstView. Entries are never removed, so only a new
     * instance will report the same match again.
     */
    private val trackedMatchIds = mutableSetOf<String>()

    override fun trackMatchOpened(matchId: String) {
        analytics.trackEvent(MatchToMatchEvent(matchId))
    }

    override fun trackMatchFirstView(matchId: String) {
        if (trackedMatchIds.contains(matchId)) return // Отсекаем любые повторные вызовы
        trackedMatchIds.add(matchId)
        analytics.trackEvent(MatchViewportEvent(matchId))
    }

    override fun trackMatchShare(matchId: String) {
        analytics.trackEvent(MatchToBroadcastEvent(matchId))
    }

    override fun trackPlayerClick(matchId: String, playerId: String) {
        analytics.trackEvent(MatchToPlayerEvent(matchId, playerId))
    }

    override fun trackMatchDetails(matchId: String) {
        analytics.trackEvent(MatchToStatEvent(matchId))
    }
}
