package com.valvorix.common.common_models.domain.player

/** A recommended teammate; the tag row reads the name. */
data class PlayerTeammate(
    val id: String,
    val teammateName: String,
) {
    val name: String get() = teammateName
}
