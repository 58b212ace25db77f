/*
 * Holds a tournament with a required name and an optional url and tag entry.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TournamentInfoFragment : Fragment.Data {

    data class Tournament(
        val url: String?,
        val name: String,
        val tag: TeamInformation.TagEntry?,
    )
}
