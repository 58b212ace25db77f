/*
 * A team in the FIFA ranking, with its full name, logo and tag.
 */
package com.valvorix.common.common_models.domain.table

data class FifaRankingTeamModel(
    val id: String,
    val fullName: String,
    val logo: String,
    val tag: String,
)
