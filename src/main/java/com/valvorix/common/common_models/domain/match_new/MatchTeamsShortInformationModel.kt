/*
 * Holds the short information models for the home team and the away team. Both are required.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchTeamsShortInformationModel(
    val homeTeamInformation: MatchTeamShortInformationModel,
    val awayTeamInformation: MatchTeamShortInformationModel,
)
