/*
 * Holds a chat room summary as plain data: the room itself, an optional first unread message, an
 * optional last message and a nullable unread count.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * lastMessage is typed with ChatFragment.LastMessage, not with the nested LastMessage declared
 * below.
 */
data class ChatRoomFragment(
    val chatroom: Chatroom,
    val firstUnreadMessage: FirstUnreadMessage?,
    val lastMessage: ChatFragment.LastMessage?,
    val unreadMessagesCount: Int?
) : Fragment.Data {
    data class Chatroom(
        val id: String,
        val name: String,
        val isPinned: Boolean
    )

    data class FirstUnreadMessage(
        val __typename: String,
        val chatMessageFragment: ChatMessageFragment
    )

    data class LastMessage(
        val __typename: String,
        val chatMessageFragment: ChatMessageFragment
    )

}
