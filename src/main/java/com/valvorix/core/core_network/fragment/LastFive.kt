/*
 * Pairs a typename with a LastMatchResultFragment describing one match result.
 */
package com.valvorix.core.core_network.fragment

data class LastFive(
    val __typename: String,
    val matchResultFragment: LastMatchResultFragment,
)
