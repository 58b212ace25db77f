/*
 * Property-less fragment class nesting four records: two tags holding only an id, a detailed tag
 * with type name and person info, and a trophy with an optional tournament.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TagFragment : Fragment.Data {

    data class Tag(
        val id: String,
    )

    data class Tag1(
        val id: String,
    )

    data class TagDetail(
        val __typename: String,
        val id: String,
        val tagPersonInfo: TagPersonInfoFragment,
    )

    data class Trophy(
        val tournament: TournamentInfoFragment.Tournament?,
    )
}
