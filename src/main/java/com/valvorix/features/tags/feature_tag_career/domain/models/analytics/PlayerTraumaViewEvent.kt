/*
 * Builds an AnalyticsEvent from fixed values viewport, view, player_trauma and the given player
 * id.
 */
package com.valvorix.features.tags.feature_tag_career.domain.models.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

class PlayerTraumaViewEvent(playerId: String) : AnalyticsEvent(
    "viewport",
    "view",
    "player_trauma",
    playerId,
)
