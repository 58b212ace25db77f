/*
 * Names a tournament and gives its id and a url.
 */
package com.valvorix.common.common_models.domain.player

data class PlayerInformationTournamentModel(
    val id: String,
    val url: String,
    val name: String,
)
