/*
 * Turns the chat feed screen state into the flat list of items the view renders. toRenderItems
 * returns an empty list while loading, after an error or when there are no chats. Otherwise it
 * sorts the chats so that pinned chats come first, with the newest last message first inside each
 * group. mapChats then puts the optional ad banner, after a spacer, at the top and turns each chat
 * into a row whose background type depends on where the chat sits in the sorted list.
 */
package com.valvorix.feature_chat_feed.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedItemUIModel
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedMessageUIModel
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedScreenState

class ChatFeedUIMapper(private val resourceManager: ResourceManager) {

    /**
     * Background types count only the chat rows and not the banner or spacer, so the first chat
     * gets FIRST even when a banner sits above it; for three chats the result is FIRST, MIDDLE,
     * LAST.
     */
    private fun mapChats(
        chats: List<ChatModel>,
        authorized: Boolean,
        adsBannerItem: HeaderAdsBannerUIModel?,
    ): List<ListItem> {
        val listItems = mutableListOf<ListItem>()
        adsBannerItem?.let {
            listItems.add(VerticalSpaceUIModel(id = "top_space_ads_header_space_id", sizeDp = 8))
            listItems.add(it)
        }
        listItems += chats.mapIndexed { index, chatModel ->
            ChatFeedItemUIModel(
                id = chatModel.id,
                pinned = chatModel.pinned,
                title = chatModel.name,
                lastMessage = chatModel.lastMessage?.let {
                    ChatFeedMessageUIModel(
                        read = it.isRead || !authorized,
                        text = if (it.isDeleted) resourceManager.getString(StringResourceIds.chatMessageDeleted) else it.text,
                        author = if (it.isDeleted) "" else it.author.name,
                        time = DateFormatter.formatRelativeDateTime(
                            resourceManager::getString,
                            it.dateMs
                        ),
                    )
                },
                backgroundType = when {
                    // This check must come before the index checks, or a single chat would get
                    // FIRST instead of SINGLE.
                    chats.size == 1 -> BackgroundType.SINGLE
                    index == 0 -> BackgroundType.FIRST
                    index == chats.lastIndex -> BackgroundType.LAST
                    else -> BackgroundType.MIDDLE
                },
            )
        }

        return listItems
    }

    // Newest last message first, with pinned chats placed before the rest
    private fun List<ChatModel>.sortPinnedFirst(): List<ChatModel> {
        val comparator = ChatMessageTimeComparator()
        val sorted = this.sortedWith(comparator)
        // sortedWith is stable and filter keeps order, so each group stays newest first; for
        // pinned A(1) and unpinned B(5), C(3) the result is A, B, C.
        return sorted.filter { it.pinned } + sorted.filter { !it.pinned }
    }

    fun toRenderItems(state: ChatFeedScreenState): ViewRenderItems {
        return ViewRenderItems(
            list = when {
                // All three cases give an empty list, so their order only matters when more than
                // one flag is set.
                state.loading -> emptyList()
                state.error -> emptyList()
                state.chatFeed.isEmpty() -> emptyList()
                else -> {
                    val sortedChats = state.chatFeed.sortPinnedFirst()
                    mapChats(
                        chats = sortedChats,
                        authorized = state.isAuthorized,
                        adsBannerItem = state.adsHeaderBannerModel,
                    )
                }
            }
        )
    }

    class ChatMessageTimeComparator : Comparator<ChatModel> {
        override fun compare(o1: ChatModel, o2: ChatModel): Int {
            // The arguments are swapped to sort in descending order; compareValues ranks null
            // below any value, so chats with no last message go to the end.
            return compareValues(o2.lastMessage?.dateMs, o1.lastMessage?.dateMs)
        }
    }
}
