/*
 * Stores loaded user info in the chat state through the reducer's onUserLoaded, with no side
 * effect.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.feature_chat.presentation.screen.chat.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun reloadUserInfoIntent(
    intent: SimpleSyntax<ChatScreenState, ChatSideEffect>,
    viewModel: ChatViewModel,
    user: UserInfoModel
) {
    // The reducer receives the current state and returns a new one, and Orbit replaces the state
    // with that result.
    intent.reduce { viewModel.getStateReducer().onUserLoaded(state, user) }
}
