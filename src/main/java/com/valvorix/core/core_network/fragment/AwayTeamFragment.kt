/*
 * Fragment data whose Away pairs a required typename with MatchTeamLiteDataFragment fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class AwayTeamFragment : Fragment.Data {

    data class Away(
        val typename: String,
        val matchTeamLiteDataFragment: MatchTeamLiteDataFragment,
    )
}
