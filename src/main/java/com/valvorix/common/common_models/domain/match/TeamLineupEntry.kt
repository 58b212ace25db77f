package com.valvorix.common.common_models.domain.match

data class TeamLineupEntry(
    val id: String,
    val playerId: String,
    val name: String,
    val number: String = "",
    val teamSide: TeamSide = TeamSide.HOME,
)
