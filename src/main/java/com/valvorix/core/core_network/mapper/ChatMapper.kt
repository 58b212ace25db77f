/*
 * Converts chat query results into ChatModel domain objects: a whole chat-room list or a single
 * chat-room fragment. Each attached message (the last one and the first unread one) is passed to
 * the injected ChatMessagesMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.core.core_network.GetChatsQuery
import com.valvorix.core.core_network.fragment.ChatRoomFragment
import com.valvorix.core.core_network.models.chats.ChatFeedData

class ChatMapper(private val chatMessagesMapper: ChatMessagesMapper) {

    /**
     * Yields one ChatModel per list entry, in input order. A missing last or first-unread message
     * stays null, and a null unread count becomes 0.
     */
    fun mapChats(response: List<GetChatsQuery.GetChatroomList>): ChatFeedData {
        val chatList = response.map { chatItem ->
            chatItem.chatroom.let { chatFragment ->
                ChatModel(
                    id = chatFragment.id,
                    pinned = chatFragment.isPinned,
                    name = chatFragment.name,
                    lastMessage = chatItem.lastMessage?.chatMessageFragment?.let { chatMessagesMapper.mapMessage(it) },
                    firstUnreadMessage = chatItem.firstUnreadMessage?.chatMessageFragment?.let { chatMessagesMapper.mapMessage(it) },
                    unreadMessageCount = chatItem.unreadMessagesCount ?: 0,
                )
            }
        }
        return ChatFeedData(
            chats = chatList,
        )
    }

    /**
     * Applies the same field rules as mapChats, but reads id, pin flag and name through the
     * fragment's nested chatroom, so a change to one mapping has to be repeated in the other.
     */
    fun mapChat(chat: ChatRoomFragment): ChatModel {
        return ChatModel(
            id = chat.chatroom.id,
            pinned = chat.chatroom.isPinned,
            name = chat.chatroom.name,
            lastMessage = chat.lastMessage?.chatMessageFragment?.let { chatMessagesMapper.mapMessage(it) },
            firstUnreadMessage = chat.firstUnreadMessage?.chatMessageFragment?.let { chatMessagesMapper.mapMessage(it) },
            unreadMessageCount = chat.unreadMessagesCount ?: 0,
        )
    }

}
