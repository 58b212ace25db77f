/*
 * Models a chat's last message as a GraphQL typename paired with the fields of a
 * ChatMessageFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class ChatFragment : Fragment.Data {

    data class LastMessage(
        val __typename: kotlin.String,
        val chatMessageFragment: ChatMessageFragment,
    )
}
