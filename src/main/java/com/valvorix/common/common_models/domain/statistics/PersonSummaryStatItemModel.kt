/*
 * Ties one player stat attribute to a rank and a preformatted string value.
 */
package com.valvorix.common.common_models.domain.statistics

data class PersonSummaryStatItemModel(
    val attribute: PlayerStatAttribute,
    val rank: Int,
    val value: String,
)
