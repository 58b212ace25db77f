/*
 * Builds an AnalyticsEvent from fixed values to_team, click, transfers and the given team id.
 */
package com.valvorix.features.tags.feature_tag_career.domain.models.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

class TeamTransfersClickEvent(teamId: String) : AnalyticsEvent(
    "to_team",
    "click",
    "transfers",
    teamId,
)
