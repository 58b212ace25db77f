/*
 * Pairs a typename with StatPlayerFragment data.
 */
package com.valvorix.core.core_network.fragment

data class PlayerRef(
    val typename: String,
    val statPlayerFragment: StatPlayerFragment,
)
