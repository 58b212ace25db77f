/*
 * Immutable model of a tournament bracket: a list of layers, each pairing a round with its nodes.
 * Each node holds a Value whose nullable fields carry a match series, a single match or a team.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class BracketFragment(
    val layers: List<Layer>
) : Fragment.Data {
    data class Layer(
        val round: Round,
        val nodes: List<BracketFragment.Node>
    )

    data class Round(
        val id: String,
        val name: String,
        val startDate: String,
        val endDate: String
    )

    data class Node(
        val value: Value
    )

    /**
     * onStatMatchSeriesLite is typed with the package-level OnStatMatchSeriesLite, not the nested
     * class of the same name below, and onStatTeamLite uses StatTeamFragment's class. Nothing here
     * ties which field is set to __typename.
     */
    data class Value(
        val __typename: String,
        val onStatMatchSeriesLite: com.valvorix.core.core_network.fragment.OnStatMatchSeriesLite?,
        val onStatMatchLite: OnStatMatchLite?,
        val onStatTeamLite: StatTeamFragment.OnStatTeamLite?
    )

    data class OnStatMatchSeriesLite(
        val winner: Winner?,
        val items: List<Item>
    )

    data class Winner(
        val id: String
    )

    data class Item(
        val __typename: String,
        val bracketMatchFragment: BracketMatchFragment
    )

    data class OnStatMatchLite(
        val typename: String,
        val bracketMatchFragment: BracketMatchFragment,
    )

    data class OnStatTeamLite(
        val __typename: String,
        val pairTeamFragment: PairTeamFragment
    )
}
