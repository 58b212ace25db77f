/*
 * Loads the native banner ad only for entity chats. Any other chat gets an immediate success
 * holding null.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.common.common_utils.result_api.success

internal class ChatViewModelLoadNativeBannerAd(
    private val viewModel: ChatViewModel
) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(chat: ChatModel) = if (viewModel.isEntityChat()) {
        viewModel.nativeBannerAdInteractor.invoke()
    } else {
        success(null)
    }
}
