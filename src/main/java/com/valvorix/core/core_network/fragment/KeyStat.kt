/*
 * Pairs a typename with the PlayerKeyStatisticFragment fields of one key statistic.
 */
package com.valvorix.core.core_network.fragment

data class KeyStat(
    val typename: String,
    val playerKeyStatisticFragment: PlayerKeyStatisticFragment,
)
