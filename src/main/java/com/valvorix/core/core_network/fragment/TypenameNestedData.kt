/*
 * Pairs a required typename with the BroadcastMessageFragment read for the same object.
 */
package com.valvorix.core.core_network.fragment

data class TypenameNestedData(
    val typename: String,
    val broadcastMessageFragment: BroadcastMessageFragment,
)
