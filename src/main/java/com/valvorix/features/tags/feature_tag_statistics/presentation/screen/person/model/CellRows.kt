package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

/**
 * The stat cells of one table row (header, match or summary), in column order.
 */
data class CellRows(
    val items: List<PersonTableStat>,
)
