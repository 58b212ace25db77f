/*
 * A season year's name, with its date kept as a string.
 */
package com.valvorix.common.common_models.domain.season

data class SeasonYearModel(
    val name: String,
    val date: String,
)
