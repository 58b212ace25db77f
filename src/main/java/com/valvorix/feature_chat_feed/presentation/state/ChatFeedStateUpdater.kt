/*
 * Builds each next screen state from the current one. Every method returns a copy, and most of
 * them rebuild renderItems through the mapper so the list matches the new inputs. updateAuthorized
 * and withHeaderBanner change inputs without a rebuild, so their effect shows only after a later
 * rebuilding call.
 */
package com.valvorix.feature_chat_feed.presentation.state

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.feature_chat_feed.presentation.mapper.ChatFeedUIMapper

class ChatFeedStateUpdater(private val mapper: ChatFeedUIMapper) {

    fun withLoading(state: ChatFeedScreenState, loading: Boolean): ChatFeedScreenState {
        // Loading stays true while no chats are loaded, even when false is passed, so the list
        // stays empty until withChats provides data.
        val newState = state.copy(loading = loading || state.chatFeed.isEmpty(), error = false)
        return newState.copy(
            renderItems = mapper.toRenderItems(newState)
        )
    }

    fun onError(error: Throwable, state: ChatFeedScreenState): ChatFeedScreenState {
        // With error set, toRenderItems returns an empty list even when chats were already loaded.
        val newState = state.copy(loading = false, error = true)
        return newState.copy(
            renderItems = mapper.toRenderItems(newState)
        )
    }

    fun withChats(data: ChatFeedData, state: ChatFeedScreenState): ChatFeedScreenState {
        val newState = state.copy(
            chatFeed = data.chats,
            loading = false,
        )
        return newState.copy(
            renderItems = mapper.toRenderItems(newState)
        )
    }

    fun updateAuthorized(userId: String, state: ChatFeedScreenState): ChatFeedScreenState {
        // The state is authorized only when userId is non-empty; renderItems is not rebuilt here.
        return state.copy(isAuthorized = userId.isNotEmpty())
    }

    fun withHeaderBanner(
        state: ChatFeedScreenState,
        bannerModel: AdsHeaderBannerModel?,
    ): ChatFeedScreenState {
        // A null banner keeps any banner that was already set instead of clearing it.
        return if (bannerModel == null) {
            state
        } else {
            state.copy(
                adsHeaderBannerModel = HeaderAdsBannerUIModel(
                    id = "chant_feed_header_banner_item_id",
                    adUnitId = bannerModel.adUnitId,
                    bottomOffsetDp = 8,
                )
            )
        }
    }

    fun updateMessage(state: ChatFeedScreenState, chatId: String, message: ChatMessageModel): ChatFeedScreenState {
        val newChatFeed = state.chatFeed.map { chatModel ->
            if (chatModel.id == chatId)
                // Every chat whose id matches gets the new message; the mapper then sorts again,
                // so that chat can move up the list.
                chatModel.copy(lastMessage = message)
            else
                chatModel
        }
        val newState = state.copy(chatFeed = newChatFeed)
        return newState.copy(
            renderItems = mapper.toRenderItems(newState)
        )
    }
}
