package com.valvorix.common.common_models.domain.line_up

data class LineUpPlayerStats(
    val matches: Int? = null,
    val matchesSubstitute: Int = 0,
)
