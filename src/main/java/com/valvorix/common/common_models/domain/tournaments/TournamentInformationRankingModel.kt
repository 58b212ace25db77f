/*
 * Names a tournament by tag and name, as used for the promotion and relegation entries.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentInformationRankingModel(
    val tagId: String,
    val name: String
)
