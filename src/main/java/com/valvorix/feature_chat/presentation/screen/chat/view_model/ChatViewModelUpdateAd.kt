/*
 * Stores a loaded native banner ad in the chat screen state by passing it, with the current state,
 * to the view model's reducer inside an Orbit reduce.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.feature_chat.presentation.screen.chat.ChatViewEvent
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ChatViewModelUpdateAd(
    private val syntax: SimpleSyntax<ChatScreenState, ChatViewEvent>,
    private val viewModel: ChatViewModel
) {

    suspend fun invoke(ad: AdCommentChatNativeBannerModel) {
        // The state returned by updateAd becomes the new screen state.
        syntax.reduce {
            viewModel.stateReducer
                .updateAd(state = this.state, ad = ad)
        }
    }
}
