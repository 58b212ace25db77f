/*
 * Reports a squad line-up screen view to the shared analytics tracker, given only a tag id.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.LineUpAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamLineUpAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamLineUpScreenAnalytics

class TagLineUpAnalyticsImpl(
    private val analytics: AnalyticsTracker,
) : SquadAnalyticsInteractor {
    /**
     * The tag id goes in as the squad value, nested inside the team and tag parameters, and the
     * tracker call's result is returned as is.
     */
    override fun trackLineUp(tagId: String) = analytics.trackScreen(
        TagTeamLineUpScreenAnalytics(
            tag = TagTeamLineUpAnalyticsParam(
                team = LineUpAnalyticsParam(squad = tagId),
            ),
        ),
    )
}
