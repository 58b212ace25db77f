/*
 * Tracks load status for earlier pages, later pages and a full reload apart, each starting at
 * NONE.
 */
package com.valvorix.feature_chat.presentation.screen.chat.state

import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType

data class ChatLoadingState(
    val loadingPrevious: LoadUIStateType = LoadUIStateType.NONE,
    val loadingNext: LoadUIStateType = LoadUIStateType.NONE,
    val reloading: LoadUIStateType = LoadUIStateType.NONE,
)
