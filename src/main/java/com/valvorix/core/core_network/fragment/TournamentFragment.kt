/*
 * Holds two tournament shapes that both require a name: one has an optional id and tag, the other
 * an optional url and extra tag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TournamentFragment : Fragment.Data {

    data class Tournament(
        val id: String?,
        val name: String,
        val tag: SeasonTournamentFragment.Tag?,
    )

    data class TournamentLink(
        val url: String?,
        val name: String,
        val tag: TournamentTagExtraFragment.Extra?,
    )
}
