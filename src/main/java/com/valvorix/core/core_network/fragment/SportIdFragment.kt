/*
 * Nests Sport, which carries only a SportID.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.SportID

class SportIdFragment : Fragment.Data {

    data class Sport(
        val id: SportID,
    )
}
