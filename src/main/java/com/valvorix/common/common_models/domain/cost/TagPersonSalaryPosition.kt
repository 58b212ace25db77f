package com.valvorix.common.common_models.domain.cost

import com.valvorix.common.common_models.domain.match.PlayersPosition

data class TagPersonSalaryPosition(
    val tagTournamentId: String,
    val homePlacePlayer: Int?,
    val homePlaceByPosition: Int?,
    val topFivePlacePlayer: Int?,
    val topFivePlaceByPosition: Int?,
    val tournamentLogo: String?,
    val tournamentName: String?,
    val position: PlayersPosition?,
) {
    val placeInHomeTournament: Int? get() = homePlacePlayer
    val placeInHomeTournamentByPosition: Int? get() = homePlaceByPosition
    val placeInTop5Tournaments: Int? get() = topFivePlacePlayer
    val placeInTop5TournamentsByPosition: Int? get() = topFivePlaceByPosition
    val homeTournamentTagId: String get() = tagTournamentId
    val homeTournamentPicture: String? get() = tournamentLogo
    val homeTournamentName: String? get() = tournamentName
}
