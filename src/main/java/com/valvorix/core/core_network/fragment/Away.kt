/*
 * Pairs a required typename with its MatchTeamLiteFragment data.
 */
package com.valvorix.core.core_network.fragment

data class Away(
    val typename: String,
    val matchTeamLiteFragment: MatchTeamLiteFragment,
)
