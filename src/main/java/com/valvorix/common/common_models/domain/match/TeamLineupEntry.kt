/*
 * Holds one line-up entry with its player's id, name, number, side and photo. Side defaults to
 * HOME and the name parts to empty.
 */
package com.valvorix.common.common_models.domain.match

import com.valvorix.common.common_models.domain.line_up.PlayerName

data class TeamLineupEntry(
    val id: String,
    val playerId: String,
    val name: String,
    val number: String = "",
    val teamSide: TeamSide = TeamSide.HOME,
    val photo: String = "",
    val firstName: PlayerName = PlayerName(),
    val lastName: PlayerName = PlayerName(),
)
