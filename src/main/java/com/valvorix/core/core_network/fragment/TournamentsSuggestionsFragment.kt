/*
 * Holds an interface title as an optional typename and an optional tournament-extra branch.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TournamentsSuggestionsFragment : Fragment.Data {

    data class InterfaceTitle(
        val typename: String?,
        val onTagTournamentExtra: TournamentInformationWidgetFragment.OnTagTournamentExtra?,
    )
}
