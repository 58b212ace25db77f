package com.valvorix.feature_chat.presentation.screen.chat.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.chat.chatAdNativeBanner
import com.valvorix.common.common_ui.presentation.compose.common.chat.chatPagingError
import com.valvorix.common.common_ui.presentation.compose.common.chat.chatPagingLoading
import com.valvorix.common.common_ui.presentation.compose.common.chat.deletedChatMessage
import com.valvorix.common.common_ui.presentation.compose.common.chat.textChatMessage
import com.valvorix.common.common_ui.presentation.compose.common.chat.unreadMessageSeparator
import com.valvorix.common.common_ui.presentation.ui_model.chat.AdsChatItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatAdNativeBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoadingItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatPageErrorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.DeletedChatMessageUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.TextChatMessageUIModel
import com.valvorix.core.core_ads.presentation.compose.chat.ChatNativeAdBanner
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatHighlightState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatItemList

/**
 * Builds the item body for a lazy list. onVisible is reported for every index each time that item
 * composes.
 */
internal fun messageItemContent(
    onVisible: (Int) -> Unit,
    chatItems: ChatItemList,
    highlight: State<ChatHighlightState>,
    onReplyClick: (String) -> Unit,
    onMessageClick: (String) -> Unit,
    onUserClick: (String, String, String) -> Unit,
    onMessageLongPress: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
    onBanClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    onEditClick: () -> Unit,
    onCopyClick: (String) -> Unit,
    onReactionClick: (String) -> Unit,
    onSeparatorShown: () -> Unit,
    onLoadPrevious: () -> Unit,
    onLoadNext: () -> Unit,
    onPageRetry: (String) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    onVisible(index)
    val item = chatItems.items[index]
    if (item !is AdsChatItemUIModel) {
        // Every non-ad item gets 8dp above it. Ad items sit flush against the previous item.
        Spacer(Modifier.height(8.dp))
    }
    when (item) {
        is TextChatMessageUIModel -> {
            val itemModifier = Modifier
            // The highlight is matched by list position, not message id, and also needs flag set.
            val highlighted = highlight.value.index == index && highlight.value.flag
            textChatMessage(
                itemModifier,
                item,
                onReplyClick,
                onMessageClick,
                onUserClick,
                onMessageLongPress,
                onDeleteClick,
                onBanClick,
                onLinkClick,
                onEditClick,
                onCopyClick,
                onReactionClick,
                highlighted
            )
        }

        is DeletedChatMessageUIModel -> {
            val itemModifier = Modifier
            item.deletedChatMessage(itemModifier, onMessageLongPress)
        }

        is ChatLoadingItemUIModel -> {
            unreadMessageSeparator(onSeparatorShown)
        }

        is ChatLoaderUIModel -> {
            // A loader at either end of the list requests the next page in that direction
            if (index == 0) {
                // This runs during composition, so it can fire again on every recomposition while
                // the loader is on screen; onLoadPrevious and onLoadNext must tolerate repeated
                // calls.
                onLoadPrevious()
            } else if (index == chatItems.items.lastIndex) {
                // If the loader is the only item, index 0 is also the last index, so only
                // onLoadPrevious fires.
                onLoadNext()
            }
            chatPagingLoading()
        }

        is ChatPageErrorUIModel -> {
            chatPagingError(item.pageType, onPageRetry)
        }

        is ChatAdNativeBannerUIModel -> {
            chatAdNativeBanner(model = item)
        }

        is AdsChatItemUIModel -> {
            ChatNativeAdBanner(adModel = item.adModel, itemId = item.itemId)
        }
    }
    if (chatItems.items.lastIndex == index) {
        // The last item also gets 8dp below it, so it has 8dp on both sides.
        Spacer(Modifier.height(8.dp))
    }
}
