/*
 * Property-less fragment class nesting one record that holds an optional interface title from
 * SeasonTournamentFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TagTournamentExtraFragment : Fragment.Data {

    data class OnTagTournamentExtra(
        val interfaceTitle: SeasonTournamentFragment.InterfaceTitle?,
    )
}
