package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.line_up.PlayerName

data class MatchCoach(
    val id: String,
    val idTag: String,
    val countryImage: String,
    val playerName: PlayerName,
    val coach: String = "",
    val nationality: List<String> = emptyList(),
)
