/*
 * Turns the fake premium toggle on or off through the view model's interactor, and flashes the
 * settings-saved indicator only when that call succeeds.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun setFakePremiumChecked(model: HiddenSettingsViewModel, checked: Boolean, scope: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
    // A toggle that matches the current state makes no interactor call and shows no indicator.
    if (scope.state.isFakePremiumEnabled == checked) {
        return
    }
    val res = model.setFakePremiumEnabledInteractor.execute(checked)
    res.onSuccessSuspend {
        showFakePremiumStatus(scope)
    }
    return
}
