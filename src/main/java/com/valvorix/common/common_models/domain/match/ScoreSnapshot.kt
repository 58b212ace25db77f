package com.valvorix.common.common_models.domain.match

data class ScoreSnapshot(
    val minute: Int,
    val homeScore: Int,
    val awayScore: Int,
)
