package com.valvorix.common.common_models.domain.tournaments

/** A tournament in a list: stat id, tag id, name and logo. */
data class TournamentModel(
    val id: String,
    val tag: String,
    val name: String,
    val logoUrl: String,
) {
    val tournamentTagId: String get() = tag
    val icon: String get() = logoUrl
}
