/*
 * Holds an optional winner and a non-null list of bracket items.
 */
package com.valvorix.core.core_network.fragment

data class OnStatMatchSeriesLite(
    val winner: BracketFragment.Winner?,
    val items: List<BracketFragment.Item>,
)
