package com.valvorix.features.tags.feature_tag_career.domain.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.career.CareerPeriodModel
import com.valvorix.common.common_models.domain.match.PlayersPosition

/**
 * Holds a player's club, national-team and coaching periods, and an optional info row (the tab's native ad).
 */
class PlayerCareer(
    val position: PlayersPosition,
    val careerPeriodsClub: List<CareerPeriodModel>,
    val careerPeriodsNational: List<CareerPeriodModel>,
    val careerPeriodsCoach: List<CareerPeriodModel>,
    val playerInfo: ListItem?,
)
