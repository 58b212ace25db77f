/*
 * Holds a container wrapping an optional tournament link, plus a current tournament with a
 * required name, an optional url and an optional id tag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TournamentLinkFragment : Fragment.Data {

    data class TournamentContainer(
        val tournament: TournamentFragment.TournamentLink?,
    )

    data class CurrentTournament(
        val url: String?,
        val name: String,
        val tag: IdFragment.Id?,
    )
}
