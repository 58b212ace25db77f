package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

/**
 * One-off events of the hidden settings screen: a toast for a copied token, an applied or a
 * rejected endpoint, and the app restart that puts a new endpoint into use.
 */
sealed interface HiddenSettingsSideEffect {
    data object RestartApp : HiddenSettingsSideEffect
    data object TokenCopied : HiddenSettingsSideEffect
    data object UrlApplied : HiddenSettingsSideEffect
    data object UrlInvalid : HiddenSettingsSideEffect
}
