/*
 * Nests two shapes: a Logo holding one main string, and a Tag pairing typename and id with
 * TagTeamInfoFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class MatchFragment : Fragment.Data {

    data class Logo(
        val main: String,
    )

    data class Tag(
        val typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )
}
