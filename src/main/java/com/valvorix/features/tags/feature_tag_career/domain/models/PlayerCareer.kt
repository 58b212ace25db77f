package com.valvorix.features.tags.feature_tag_career.domain.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.PlayersPosition

/**
 * Holds a player's club, national-team and coaching periods, and an optional info row.
 */
class PlayerCareer(
    val position: PlayersPosition,
    val careerPeriodsClub: List<*>,
    val careerPeriodsNational: List<*>,
    val careerPeriodsCoach: List<*>,
    val playerInfo: ListItem?,
)
