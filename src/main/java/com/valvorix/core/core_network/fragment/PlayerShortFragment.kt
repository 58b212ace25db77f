/*
 * Nests Player, with an id, last name and an optional PlayersStatFragment tag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PlayerShortFragment : Fragment.Data {

    data class Player(
        val id: String,
        val lastName: String,
        val tag: PlayersStatFragment.PlayerTag?,
    )
}
