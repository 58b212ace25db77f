/*
 * Picks which squad group to show expanded for a match, and returns NONE when teams are missing.
 * Live and ended matches prefer substitutions, then reserve, then injuries. Any other match state
 * only checks injuries.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchTeams
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType

class SquadExpandedGroupTypeResolver {

    fun getGroupType(teams: MatchTeams?, matchState: MatchState): MatchSquadGroupType {
        return teams?.let {
            when (matchState) {
                MatchState.MATCH_LIVE, MatchState.MATCH_ENDED -> resolveGroupType(teams)
                else -> resolveInjuryGroupType(teams)
            }
        } ?: MatchSquadGroupType.NONE
    }

    private fun resolveInjuryGroupType(teams: MatchTeams): MatchSquadGroupType {
        return if (hasInjuredOrSuspended(teams)) {
            MatchSquadGroupType.INJURIES_AND_SUSPENSIONS
        } else {
            MatchSquadGroupType.NONE
        }
    }

    private fun resolveGroupType(teams: MatchTeams): MatchSquadGroupType {
        return when {
            hasSubstitution(teams) -> MatchSquadGroupType.SUBSTITUTION
            hasReserve(teams) -> MatchSquadGroupType.RESERVE
            hasInjuredOrSuspended(teams) -> MatchSquadGroupType.INJURIES_AND_SUSPENSIONS
            else -> MatchSquadGroupType.NONE
        }
    }

    private fun hasInjuredOrSuspended(teams: MatchTeams): Boolean {
        // Only the injured lists are checked, on either team; a null list counts as empty.
        return !teams.awayTeam.injured.isNullOrEmpty() || !teams.homeTeam.injured.isNullOrEmpty()
    }

    private fun hasReserve(teams: MatchTeams): Boolean {
        // A null line-up counts as having no reserve.
        return teams.awayTeam.lineUp?.any { it?.starter == false } == true || teams.homeTeam.lineUp?.any { it?.starter == false} == true
    }

    private fun hasSubstitution(teams: MatchTeams): Boolean {
        // Uses the same rule as hasIncident in the common mapper: a substitute whose id differs
        // from the player's. It checks the away team first and returns on the first match.
        teams.awayTeam.lineUp?.forEach { player ->
            if (player?.substitutions?.any { it.id != player.id } == true) return true
        }
        teams.homeTeam.lineUp?.forEach { player ->
            if (player?.substitutions?.any { it.id != player.id } == true) return true
        }
        return false
    }
}
