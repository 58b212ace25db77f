/*
 * Immutable state of the chat feed screen. chatFeed, the banner and the flags are inputs, and
 * renderItems is the list the mapper builds from them. Callers replace the whole state with copies
 * and do not change it in place.
 */
package com.valvorix.feature_chat_feed.presentation.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel

data class ChatFeedScreenState(
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val chatFeed: List<ChatModel> = listOf(),
    val adsHeaderBannerModel: HeaderAdsBannerUIModel? = null,
    val loading: Boolean = false,
    val error: Boolean = false,
    val unreadDiscussions: Boolean = false,
    val showPremiumButton: Boolean = false,
    val isAuthorized: Boolean = false,
)
