package com.valvorix.common.common_bl.chats.domen

import com.valvorix.common.common_models.domain.Result2

/** Whether any of the signed-in user's chats has unread messages (the chats badge). */
interface CheckUserHasUnreadMessagesInAllChatsInteractor {
    suspend fun execute(): Result2<Boolean>
}
