package com.valvorix.common.common_main.presentation.screen.view_model

import kotlinx.coroutines.flow.FlowCollector

class AuthorizedStatusCollector(
    private val model: MainActivityViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        model.loadCurrentUserInfo()
        if (value) model.runCheckShouldShowFacebookDeprecationDialog(isForeignUser = true)
    }
}
