package com.valvorix.common.common_bl.chats.di

import com.valvorix.common.common_bl.chats.domen.CheckUserHasUnreadMessagesInAllChatsInteractor

/** The chats interactors other modules take. */
interface ChatsApi {
    fun getCheckUserHasUnreadMessagesInAllChatsInteractor(): CheckUserHasUnreadMessagesInAllChatsInteractor
}
