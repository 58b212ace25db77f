/*
 * Pairs a typename string with BroadcastMessageFragment data.
 */
package com.valvorix.core.core_network.fragment

data class Message(
    val typename: String,
    val broadcastMessageFragment: BroadcastMessageFragment,
)
