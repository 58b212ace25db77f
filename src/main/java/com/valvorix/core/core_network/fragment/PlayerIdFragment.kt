/*
 * Nests Player1, which carries only an id string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PlayerIdFragment : Fragment.Data {

    data class Player1(
        val id: String,
    )
}
