/*
 * Immutable state for the squad line-up screen. It holds season and year selector data, the loaded
 * line-up, the team type, loan players and a popular line-up.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.line_up.LineUpData
import com.valvorix.common.common_models.domain.line_up.LoanTeamModel
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.season.SeasonYearModel
import com.valvorix.common.common_models.domain.team.TeamPopularLineup

/**
 * Every field defaults to null or false except teamType, which starts as CLUB. loanPlayers is a
 * nullable list that can also hold null entries, so code that reads it must check both levels.
 */
data class SquadLineUpScreenState(
    val loadSeason: String? = null,
    val loadYear: String? = null,
    val loanPlayersLoadSeason: String? = null,
    val seasons: List<SeasonDataModel>? = null,
    val years: List<SeasonYearModel>? = null,
    val selectedSeasonEndDate: String? = null,
    val seasonSelectorTitle: String? = null,
    val yearSelectorTitle: String? = null,
    val seasonActive: Boolean = false,
    val yearActive: Boolean = false,
    val data: LineUpData? = null,
    val teamType: TeamType = TeamType.CLUB,
    val loanPlayers: List<LoanTeamModel?>? = null,
    val popularLineup: TeamPopularLineup? = null
)
