/*
 * Nests SeasonTeam, with an id, name and an optional SeasonTeamTagFragment tag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class SeasonTeamsFragment : Fragment.Data {

    data class SeasonTeam(
        val id: String,
        val name: String,
        val tag: SeasonTeamTagFragment.SeasonTeamTag?,
    )
}
