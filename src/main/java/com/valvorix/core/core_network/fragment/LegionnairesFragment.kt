/*
 * Holds one player reference, typed by PlayerIdFragment, that may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class LegionnairesFragment : Fragment.Data {

    data class Legionnaire(
        val player: PlayerIdFragment.Player1?,
    )
}
