package com.valvorix.common.common_models.domain.season

data class SeasonTournament(
    val id: String,
    val name: String,
)
