/*
 * Holds a lightweight team record for a match: id and name are required, while logo and tag may be
 * null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamLiteFragment(
    val id: String,
    val name: String,
    val logo: Logo?,
    val tag: TeamTagFragment.Tag?
) : Fragment.Data {
    data class Logo(
        val main: String
    )

    data class Tag(
        val __typename: String,

        val id: String,

        val tagTeamInfoFragment: TagTeamInfoFragment
    )
}
