package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.chats.di.ChatsBlComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent

/** What the chats business logic takes from the app: the chat network source, the result handler, the app type. */
class ChatsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val networkCoreApi: NetworkComponent,
) : ChatsBlComponent {
    override fun getChatsNetworkSource() = networkCoreApi.provideChatSource()
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getAppTypeHolder() = commonUtilsApi.appTypeHolder
}
