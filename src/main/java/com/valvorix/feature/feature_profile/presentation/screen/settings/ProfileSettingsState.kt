package com.valvorix.feature.feature_profile.presentation.screen.settings

import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionSettingsVariantType
import com.valvorix.feature.feature_profile.domain.model.ProfileSettings

/** What the settings screen shows: the stored settings, the language row, the account and premium rows. */
data class ProfileSettingsState(
    val settings: ProfileSettings = ProfileSettings(
        isNewsNotificationsOn = false,
        language = LanguageValue.EN,
        isDarkModeEnabled = false,
        isMatchEventsOn = false,
        isSocialNotificationsOn = false,
    ),
    val userId: String = "",
    val selectedLanguage: LanguageValue? = null,
    val showSocialNotificationsDescription: Boolean = true,
    val isDeleteAccountItemVisible: Boolean = false,
    val hasSubscriptions: Boolean = false,
    val subscriptionId: String = "",
    val subscriptionEnabled: Boolean = false,
    val isSubscriptionSettingsVisible: Boolean = false,
    val subscriptionVariantType: SubscriptionSettingsVariantType? = null,
    val subscriptionTitle: String = "",
    val subscriptionDescription: String = "",
)
