package com.valvorix.common.common_bl.chats.di

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ChatSource

/** What the chats component takes from the app (common_main's ChatsComponentImpl). */
interface ChatsBlComponent {
    fun getChatsNetworkSource(): ChatSource
    fun getResultHandler(): ResultHandler
    fun getAppTypeHolder(): AppTypeHolder
}
