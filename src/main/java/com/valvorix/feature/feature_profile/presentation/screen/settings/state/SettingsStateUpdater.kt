/*
 * Produces updated copies of the profile settings screen state without mutating the input. Each
 * method builds its result with copy on the state and on its nested settings. applySettings merges
 * loaded ProfileSettings, the authorization flag and language availability into the state, and
 * updateSubscriptionVariant also reads texts from the injected SubscriptionTitleMapper.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.state

import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionSettingsVariantType
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionTitleMapper
import com.valvorix.feature.feature_profile.domain.model.ProfileSettings
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState

class SettingsStateUpdater(
    private val premiumSubscriptionSettingsUIMapper: SubscriptionTitleMapper,
) {

    /**
     * Flips isNewsNotificationsOn and copies every other settings field unchanged, so calling it
     * twice restores the original value.
     */
    fun toggleSubscriptionNotification(state: ProfileSettingsState): ProfileSettingsState {
        return state.copy(settings = state.settings.copy(
            isNewsNotificationsOn = !state.settings.isNewsNotificationsOn))
    }

    /**
     * Flips only isMatchEventsOn, so false becomes true.
     */
    fun toggleSubscriptionRenewal(state: ProfileSettingsState): ProfileSettingsState {
        return state.copy(settings = state.settings.copy(
            isMatchEventsOn = !state.settings.isMatchEventsOn))
    }

    /**
     * Copies the four flags from the loaded settings. selectedLanguage is kept only when more than
     * one language is available: with two languages it is settings.language, and with one or none
     * it is null. The delete-account item follows isAuthorized, and hasSubscriptions is asked of
     * the mapper on each call.
     */
    fun applySettings(
        state: ProfileSettingsState,
        settings: ProfileSettings,
        isAuthorized: Boolean,
        availableLanguages: List<LanguageValue>,
    ): ProfileSettingsState = state.copy(
        settings = state.settings.copy(
            isNewsNotificationsOn = settings.isNewsNotificationsOn,
            isMatchEventsOn = settings.isMatchEventsOn,
            isSocialNotificationsOn = settings.isSocialNotificationsOn,
            isDarkModeEnabled = settings.isDarkModeEnabled
        ),
        selectedLanguage = if (availableLanguages.size > 1) settings.language else null,
        isDeleteAccountItemVisible = isAuthorized,
        hasSubscriptions = premiumSubscriptionSettingsUIMapper.hasSubscriptions()
    )

    /**
     * Overwrites isSocialNotificationsOn with adsEnabled rather than toggling it.
     */
    fun applyBooleanSetting(state: ProfileSettingsState, adsEnabled: Boolean): ProfileSettingsState {
        return state.copy(settings = state.settings.copy(isSocialNotificationsOn = adsEnabled))
    }

    fun updateSubscriptionVariant(
        state: ProfileSettingsState,
        subscriptionEnabled: Boolean,
        type: SubscriptionSettingsVariantType,
    ): ProfileSettingsState {
        // The title and description are read again from the mapper on every call.
        return state.copy(
            subscriptionEnabled = subscriptionEnabled,
            subscriptionVariantType = type,
            subscriptionDescription = premiumSubscriptionSettingsUIMapper.getSubscriptionDescription(),
            subscriptionTitle = premiumSubscriptionSettingsUIMapper.getSubscriptionTitle()
        )

    }

}
