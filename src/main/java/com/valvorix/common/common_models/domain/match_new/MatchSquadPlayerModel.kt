/*
 * Describes one squad player by id, jersey number and two names, one from stats data and one from
 * tag data.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.line_up.PlayerName

data class MatchSquadPlayerModel(
    val id: String,
    val nameFromStat: PlayerName,
    val nameFromTag: PlayerName,
    val jerseyNumber: String,
) {
    /**
     * Replaces the generated string; both names print through PlayerName's own toString.
     */
    override fun toString(): String =
        "MatchSquadPlayerSubstitutionsModel(id=$id, nameFromStat=$nameFromStat, nameFromTag=$nameFromTag, jerseyNumber=$jerseyNumber)"
}
