/*
 * Writes loaded AA banners into the chat screen state through the view model's reducer, inside an
 * Orbit reduce.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.feature_chat.presentation.screen.chat.ChatViewEvent
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ChatViewModelUpdateAdsState(
    private val syntax: SimpleSyntax<ChatScreenState, ChatViewEvent>,
    private val viewModel: ChatViewModel
) {

    suspend fun invoke(ads: AaBannerModel) {
        // The reducer starts from the state current when the reduce runs, and its result replaces
        // that state.
        syntax.reduce {
            viewModel.stateReducer
                .updateAdsState(state = this.state, aaBanners = ads)
        }
    }
}
