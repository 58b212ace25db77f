package com.valvorix.feature.feature_profile.presentation.screen.rules.state

import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType

/**
 * The rules screen loads its page address first: LOADING until it is known, NONE once the page
 * is handed to the web view, ERROR when it could not be had.
 */
data class RulesState(
    val loadState: LoadUIStateType = LoadUIStateType.LOADING,
)
