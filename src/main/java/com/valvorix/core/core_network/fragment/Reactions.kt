/*
 * Pairs a typename with ReactionsFragment data.
 */
package com.valvorix.core.core_network.fragment

data class Reactions(
    val typename: String,
    val reactionsFragment: ReactionsFragment,
)
