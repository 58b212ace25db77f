/*
 * Nests SeasonTeamTag, pairing a __typename with TagTeamInfoFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class SeasonTeamTagFragment : Fragment.Data {

    data class SeasonTeamTag(
        val __typename: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )
}
