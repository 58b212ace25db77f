/*
 * Property-less fragment class nesting a record with one optional interface title.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TagTeamFragment : Fragment.Data {

    data class TagTeamExtraData(
        val interfaceTitle: InterfaceTitle?,
    )
}
