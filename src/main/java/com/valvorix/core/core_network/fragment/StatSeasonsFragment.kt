/*
 * Property-less fragment class nesting a season record made of a required id and its tournament.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class StatSeasonsFragment : Fragment.Data {

    data class StatSeason(
        val id: String,
        val tournament: CareerTransfer.TaggedItem,
    )
}
