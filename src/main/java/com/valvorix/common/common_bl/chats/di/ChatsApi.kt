/*
 * Declares what other modules read from the chats component. ChatsComponent.getOrCreate returns
 * it, and each getter there builds a new interactor over the component's single shared repository.
 */
package com.valvorix.common.common_bl.chats.di

import com.valvorix.common.common_bl.chats.domen.ChatByIdProvider
import com.valvorix.common.common_bl.chats.domen.ChatLookup
import com.valvorix.common.common_bl.chats.domen.ChatMembershipLoader
import com.valvorix.common.common_bl.chats.domen.ChatPairSearcher
import com.valvorix.common.common_bl.chats.domen.ChatRequestSender
import com.valvorix.common.common_bl.chats.domen.CheckUserHasUnreadMessagesInAllChatsInteractor
import com.valvorix.common.common_bl.chats.domen.GetChatMessagesInteractor
import com.valvorix.common.common_bl.chats.domen.GetNewChatMessagesFlowInteractor

/** The chats interactors other modules take. */
interface ChatsApi {
    fun getCheckUserHasUnreadMessagesInAllChatsInteractor(): CheckUserHasUnreadMessagesInAllChatsInteractor
    fun getChatLookup(): ChatLookup
    fun getChatMembershipLoader(): ChatMembershipLoader
    fun getGetChatMessagesInteractor(): GetChatMessagesInteractor
    fun getChatRequestSender(): ChatRequestSender
    fun getGetNewChatMessagesFlowInteractor(): GetNewChatMessagesFlowInteractor
    /**
     * Gives the interactor that deletes a message by its id.
     */
    fun getChatByIdProvider(): ChatByIdProvider
    /**
     * Gives the interactor that marks a chat read up to a message.
     */
    fun getChatPairSearcher(): ChatPairSearcher
}
