/*
 * Splits one person's career into club, national-team and coaching period lists, alongside a
 * single playing position.
 */
package com.valvorix.common.common_models.domain.career

import com.valvorix.common.common_models.domain.match.PlayersPosition

data class CareerDataModel(
    val position: PlayersPosition,
    val careerPeriodsClub: List<CareerPeriodModel>,
    val careerPeriodsNational: List<CareerPeriodModel>,
    val careerPeriodsCoach: List<CareerPeriodModel>,
)
