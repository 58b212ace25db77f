/*
 * Seven cases in a sealed hierarchy, so a when over an action can be exhaustive; six are data
 * objects carrying nothing, and only OpenSupportEmail carries a value, its SupportInfo.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings

import com.valvorix.common.common_models.domain.settings.SupportInfo

/** One-off events of the settings screen. */
sealed class ProfileSettingsAction {
    data object ShowNotificationsPrompt : ProfileSettingsAction()

    data class OpenSupportEmail(val supportInfo: SupportInfo) : ProfileSettingsAction()

    data object ShowRateApp : ProfileSettingsAction()

    data object ShowError : ProfileSettingsAction()

    data object AccountDeleted : ProfileSettingsAction()

    data object AccountDeletionStarted : ProfileSettingsAction()

    data object ShowSocialNotificationsDescription : ProfileSettingsAction()
}
