/*
 * One table cell with a title, width in dp and untyped payload; icon and raw number may be null.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model

data class TableCostItemUIModel(
    val title: String,
    val iconRes: Int? = null,
    val widthDp: Int,
    val payload: Any,
    val rawValue: Number? = null,
    private val relatedId: String? = null
)
