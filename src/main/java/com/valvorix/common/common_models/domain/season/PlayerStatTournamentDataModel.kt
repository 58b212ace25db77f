package com.valvorix.common.common_models.domain.season

/**
 * Data equality compares seasons element-wise, but NamedIdModel itself compares by reference.
 */
data class PlayerStatTournamentDataModel(
    val tagId: String,
    val id: String,
    val name: String,
    val seasons: List<NamedIdModel>,
)
