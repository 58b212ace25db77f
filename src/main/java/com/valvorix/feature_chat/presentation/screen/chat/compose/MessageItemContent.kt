/*
 * Draws one row of the chat list by its index: it looks up the UI model in chatItems.items, picks
 * a composable by the model's runtime type and passes on only the callbacks that composable takes.
 * Spacing is decided here, with 8dp above every row that is not an AdsChatItemUIModel and another
 * 8dp after the last row. Highlighting reads the shared State<ChatHighlightState>, and loader rows
 * at either end of the list ask for more pages while they compose.
 */
package com.valvorix.feature_chat.presentation.screen.chat.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.chat.ChatAdNativeBanner
import com.valvorix.common.common_ui.presentation.compose.common.chat.ChatPagingError
import com.valvorix.common.common_ui.presentation.compose.common.chat.ChatPagingLoading
import com.valvorix.common.common_ui.presentation.compose.common.chat.DeletedChatMessage
import com.valvorix.common.common_ui.presentation.compose.common.chat.TextChatMessage
import com.valvorix.common.common_ui.presentation.compose.common.chat.UnreadMessageSeparator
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
 * One row of the message thread. onPositionBind is reported for every index each time that item
 * composes.
 */
@Composable
internal fun ChatMessageItem(
    chatItems: ChatItemList,
    index: Int,
    highlightItemState: State<ChatHighlightState>,
    onDeleteClick: (String) -> Unit,
    onReplyClick: (String) -> Unit,
    onReportClick: (String, String) -> Unit,
    onAuthorClick: (String) -> Unit,
    onScrolledToStart: () -> Unit,
    onScrolledToEnd: () -> Unit,
    onPageLoadRetryClick: (ChatPageErrorUIModel.Position) -> Unit,
    onQuotedMessageClick: (String) -> Unit,
    onTempBanClick: (String) -> Unit,
    onPermanentBanClick: (String) -> Unit,
    onMessageMenuClick: (String) -> Unit,
    onUnreadMessageSeparatorShow: () -> Unit,
    onPremiumClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onPositionBind: (Int) -> Unit,
) {
    onPositionBind(index)
    // index must lie in 0..lastIndex of this same ChatItemList, otherwise the lookup throws.
    val item = chatItems.items[index]
    // Ad rows get no top spacer, so they sit directly under the row above.
    if (item !is AdsChatItemUIModel) {
        Spacer(Modifier.height(8.dp))
    }
    // Branches are checked in order and only the first match runs, so a model type matched by no
    // branch draws nothing but still gets its spacers.
    when (item) {
        is TextChatMessageUIModel -> {
            val itemModifier = Modifier
            // Both tests must pass: with highlight index 5 and flag false, row 5 is not
            // highlighted. Reading value here makes this row recompose when the highlight state
            // changes.
            val highlighted = highlightItemState.value.index == index && highlightItemState.value.flag
            TextChatMessage(
                itemModifier,
                item,
                onDeleteClick,
                onReplyClick,
                onReportClick,
                onAuthorClick,
                onQuotedMessageClick,
                onTempBanClick,
                onPermanentBanClick,
                onPremiumClick,
                onMessageMenuClick,
                onLinkClick,
                highlighted
            )
        }

        is DeletedChatMessageUIModel -> {
            val itemModifier = Modifier
            DeletedChatMessage(item, itemModifier, onAuthorClick)
        }

        is ChatLoadingItemUIModel -> {
            // This model type draws the unread separator, which gets the callback to report that
            // it is shown.
            UnreadMessageSeparator(onUnreadMessageSeparatorShow)
        }

        is ChatLoaderUIModel -> {
            // A loader at either end of the list requests the next page in that direction
            if (index == 0) {
                // This runs during composition, so it can fire again on every recomposition while
                // the loader is on screen; onScrolledToStart and onScrolledToEnd must tolerate
                // repeated calls.
                onScrolledToStart()
            } else if (index == chatItems.items.lastIndex) {
                // If the loader is the only item, index 0 is also the last index, so only
                // onScrolledToStart fires.
                onScrolledToEnd()
            }
            ChatPagingLoading()
        }

        is ChatPageErrorUIModel -> {
            // The error's position is passed through so the retry callback knows which page load
            // to repeat.
            ChatPagingError(item.position, onPageLoadRetryClick)
        }

        is ChatAdNativeBannerUIModel -> {
            ChatAdNativeBanner(model = item)
        }

        is AdsChatItemUIModel -> {
            // Only the ad model and item id reach the ad banner; none of the chat callbacks are
            // passed.
            ChatNativeAdBanner(adModel = item.adModel, itemId = item.itemId)
        }
    }
    // This adds bottom padding after the last row. A single non-ad row at index 0 gets both
    // spacers.
    if (chatItems.items.lastIndex == index) {
        Spacer(Modifier.height(8.dp))
    }
}
