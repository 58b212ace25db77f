/*
 * Holds a GraphQL fragment result for broadcasts: a cursor, a list of messages and a list of
 * updates keyed by message ID.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.BroadcastMessageUpdateType

data class BroadcastFragment(
    val cursor: String,
    val messages: List<com.valvorix.core.core_network.fragment.Message>,
    val updates: List<BroadcastFragment.Update>
) : Fragment.Data {


    data class Message1(
        val __typename: String,
        val broadcastMessageFragment: BroadcastMessageFragment
    )

    data class Message(
        val __typename: String,
        val broadcastMessageFragment: BroadcastMessageFragment
    )

    /**
     * message is nullable, so an update may carry only its ID and type.
     */
    data class Update(
        val message: TypenameNestedData?,
        val messageID: String,
        val type: BroadcastMessageUpdateType
    )

}
