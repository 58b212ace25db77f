/*
 * Holds coordinates that carry only a vertical value typed by MatchSquadLineUpListFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class CoordinatesFragment : Fragment.Data {

    data class Coordinates(
        val vertical: MatchSquadLineUpListFragment.Vertical,
    )
}
