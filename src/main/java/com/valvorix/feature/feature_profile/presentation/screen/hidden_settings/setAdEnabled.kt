/*
 * Sets the ad flag either as a plain Orbit reducer or, through the model's save interactor, by
 * persisting a changed value and then calling showAdStatus.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.setAdEnabled(enabled: Boolean) = reduce {
    state.copy(isAdEnabled = enabled)
}

internal suspend fun setAdEnabled(model: HiddenSettingsViewModel, enabled: Boolean, scope: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
    // Returns early when state already holds the requested value, so an unchanged toggle triggers
    // neither a save nor showAdStatus.
    if (scope.state.isAdEnabled == enabled) {
        return
    }
    val res = model.saveAdEnableStateInteractor.execute(enabled)
    // showAdStatus is invoked only from the result's success callback, and this function never
    // writes isAdEnabled into state itself.
    res.onSuccessSuspend {
        showAdStatus(scope)
    }
    return
}
