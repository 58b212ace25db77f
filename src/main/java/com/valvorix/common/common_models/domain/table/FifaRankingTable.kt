package com.valvorix.common.common_models.domain.table

/** The FIFA ranking rows. */
data class FifaRankingTable(
    val items: List<FifaRankingItemModel>,
)
