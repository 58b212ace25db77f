/*
 * Holds a current national team whose id and team type may both be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TeamTypeFragment : Fragment.Data {

    data class CurrentNational(
        val id: String?,
        val teamType: String?,
    )
}
