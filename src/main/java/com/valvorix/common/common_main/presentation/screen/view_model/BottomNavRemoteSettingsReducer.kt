package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import com.valvorix.common.common_models.domain.remote_settings.BottomNavRemoteSettingsModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class BottomNavRemoteSettingsReducer(
    private val intent: SimpleSyntax<MainActivityState, MainScreenEffect>,
    private val onLoaded: (BottomNavRemoteSettingsModel) -> Unit,
) {

    suspend operator fun invoke(settings: BottomNavRemoteSettingsModel) {
        intent.reduce { state.copy(bottomNavRemoteSettings = settings) }
        onLoaded(settings)
    }
}
