/*
 * Requests the AA banner ads only when the chat is an entity chat. Any other chat returns success
 * holding null and makes no request.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.common.common_utils.result_api.success

internal class ChatViewModelLoadAaBannerAds(
    private val viewModel: ChatViewModel
) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(ad: AdCommentChatNativeBannerModel) = if (viewModel.isEntityChat()) {
        viewModel.aaBannerAdInteractor.invoke()
    } else {
        success(null)
    }
}
