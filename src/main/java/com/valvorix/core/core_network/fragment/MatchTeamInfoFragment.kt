/*
 * Holds one team's id, name, required logo and optional tag as fragment data, plus nested Logo and
 * Tag shapes.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamInfoFragment(
    val id: String,
    val name: String,
    val logo: MatchFragment.Logo,
    val tag: MatchFragment.Tag?,
) : Fragment.Data {
    data class Logo(
        val main: String,
    )

    data class Tag(
        val __typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )
}
