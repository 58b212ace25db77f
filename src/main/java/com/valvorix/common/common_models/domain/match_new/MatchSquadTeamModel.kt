/*
 * Describes one team in a squad view: identity, logo, name, formation, coach and three nullable
 * player lists for line-up, suspended and injured players. The lists and coach default to null and
 * the side defaults to HOME, so an away team must pass teamSide explicitly.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.TeamSide

data class MatchSquadTeamModel(
    val id: String,
    val tagId: String,
    val logo: String,
    val name: String,
    val lineUp: List<MatchSquadPlayer?>? = null,
    val suspended: List<MatchSquadPlayer?>? = null,
    val injured: List<MatchSquadPlayer?>? = null,
    val coach: MatchCoach? = null,
    val formationName: String,
    val teamSide: TeamSide = TeamSide.HOME,
) {
    /**
     * Lists print through their elements' own toString, with null entries shown as null.
     */
    override fun toString(): String =
        "MatchSquadTeamModel(id=$id, tagId=$tagId, logo=$logo, " +
            "name=$name, lineUp=$lineUp, suspended=$suspended, injured=$injured, coach=$coach, formationName=$formationName, teamSide=$teamSide)"
}
