/*
 * Nests Position2, whose localizedPosition and abbreviation may both be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PositionFragment : Fragment.Data {

    data class Position2(
        val localizedPosition: String?,
        val abbreviation: String?,
    )
}
