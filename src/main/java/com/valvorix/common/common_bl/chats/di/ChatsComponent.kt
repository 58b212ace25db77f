/*
 * Builds the chats component. At construction it makes one ChatsRepositoryImpl from the network
 * source and result handler, and it reads the app type holder once. Each getter then wraps that
 * same repository in a new interactor, so any state the repository holds is shared by all of them.
 * The companion object keeps one instance, created lazily with a double check.
 */
package com.valvorix.common.common_bl.chats.di

import com.valvorix.common.common_bl.chats.data.ChatByIdProviderImpl
import com.valvorix.common.common_bl.chats.data.ChatLookupImpl
import com.valvorix.common.common_bl.chats.data.ChatMembershipLoaderImpl
import com.valvorix.common.common_bl.chats.data.ChatPairSearcherImpl
import com.valvorix.common.common_bl.chats.data.ChatRequestSenderImpl
import com.valvorix.common.common_bl.chats.data.ChatsRepositoryImpl
import com.valvorix.common.common_bl.chats.data.CheckUserHasUnreadMessagesInAllChatsInteractorImpl
import com.valvorix.common.common_bl.chats.data.GetChatMessagesInteractorImpl
import com.valvorix.common.common_bl.chats.data.GetNewChatMessagesFlowInteractorImpl
import com.valvorix.common.common_bl.chats.domen.ChatsRepository

/** One chats component for the process; later getOrCreate calls return it and ignore their dependencies. */
class ChatsComponent private constructor(dependencies: ChatsBlComponent) : ChatsApi {
    /**
     * Created once per component, which means once per process, and passed to every interactor
     * below.
     */
    private val repository: ChatsRepository =
        ChatsRepositoryImpl(dependencies.getChatsNetworkSource(), dependencies.getResultHandler())
    /**
     * Read once here; later changes to the dependencies object are not picked up.
     */
    private val appTypeHolder = dependencies.getAppTypeHolder()

    override fun getCheckUserHasUnreadMessagesInAllChatsInteractor() =
        CheckUserHasUnreadMessagesInAllChatsInteractorImpl(repository, appTypeHolder)
    override fun getChatLookup() = ChatLookupImpl(repository)
    override fun getChatMembershipLoader() = ChatMembershipLoaderImpl(repository)
    override fun getGetChatMessagesInteractor() = GetChatMessagesInteractorImpl(repository)
    override fun getChatRequestSender() = ChatRequestSenderImpl(repository)
    override fun getGetNewChatMessagesFlowInteractor() = GetNewChatMessagesFlowInteractorImpl(repository)
    override fun getChatByIdProvider() = ChatByIdProviderImpl(repository)
    override fun getChatPairSearcher() = ChatPairSearcherImpl(repository)

    companion object {
        // Volatile so a component written under the lock is visible to threads doing the unlocked
        // first read.
        @Volatile
        private var instance: ChatsApi? = null

        // The first read needs no lock; once the instance is set, the dependencies argument goes
        // unused.
        fun getOrCreate(dependencies: ChatsBlComponent): ChatsApi =
            instance ?: synchronized(ChatsComponent::class.java) {
                // Rechecks under the lock so two racing threads do not build two components; the
                // instance is stored only after construction finishes.
                instance ?: ChatsComponent(dependencies).also { instance = it }
            }
    }
}
