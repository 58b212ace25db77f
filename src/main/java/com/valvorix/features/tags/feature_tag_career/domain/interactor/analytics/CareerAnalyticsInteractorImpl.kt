/*
 * Forwards each career tab analytics callback to AnalyticsTracker as one event object and does no
 * buffering or filtering. The screen view goes through trackScreen with the tag id wrapped in two
 * parameter layers, and every other callback goes through trackEvent.
 */
package com.valvorix.features.tags.feature_tag_career.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.CareerAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PersonCareerAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonCareerScreenAnalytics
import com.valvorix.features.tags.feature_tag_career.domain.models.analytics.PlayerTraumaViewEvent
import com.valvorix.features.tags.feature_tag_career.domain.models.analytics.TeamTransfersClickEvent

class CareerAnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker,
) : CareerAnalyticsInteractor {

    /**
     * The tag id is nested in CareerAnalyticsParam inside PersonCareerAnalyticsParam.
     */
    override fun onScreenShown(tagId: String) =
        analytics.trackScreen(TagPersonCareerScreenAnalytics(PersonCareerAnalyticsParam(CareerAnalyticsParam(tagId))))

    /**
     * The injuries block event carries the player id.
     */
    override fun onPlayersInjuryWidgetShown(playerId: String) = analytics.trackEvent(PlayerTraumaViewEvent(playerId))

    override fun onTransferHistoryItemClick(teamId: String) = analytics.trackEvent(TeamTransfersClickEvent(teamId))

    /**
     * Ad click and ad shown events carry only the ad unit id.
     */
    override fun onAdClick(adUnitId: String) = analytics.trackEvent(ProgrammaticAdClickAnalyticsEvent(adUnitId))

    override fun onAdShown(adUnitId: String) = analytics.trackEvent(ProgrammaticAdShownAnalyticsEvent(adUnitId))
}
