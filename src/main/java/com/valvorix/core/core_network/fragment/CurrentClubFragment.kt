/*
 * Represents a current club by its typename and a BetsPostsTagTeamFragment holding the club's
 * fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class CurrentClubFragment : Fragment.Data {

    data class CurrentClub(
        val typename: String,
        val betsPostsTagTeamFragment: BetsPostsTagTeamFragment,
    )
}
