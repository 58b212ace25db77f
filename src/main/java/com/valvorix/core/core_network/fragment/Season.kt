/*
 * Pairs a __typename with SeasonTournamentFragment data.
 */
package com.valvorix.core.core_network.fragment

data class Season(
    val __typename: String,
    val seasonTournamentFragment: SeasonTournamentFragment,
)
