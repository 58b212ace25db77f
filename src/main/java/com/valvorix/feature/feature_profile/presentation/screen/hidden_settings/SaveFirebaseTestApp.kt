/*
 * Passes the entered text to the view model's setCustomEnvInteractor.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

internal suspend fun saveFirebaseTestApp(model: HiddenSettingsViewModel, text: String) {
    model.setCustomEnvInteractor.execute(text)
    return
}
