/*
 * Pairs a typename with the StatManagerFragment fields of a manager.
 */
package com.valvorix.core.core_network.fragment

data class Manager(
    val __typename: String,
    val statManagerFragment: StatManagerFragment,
)
