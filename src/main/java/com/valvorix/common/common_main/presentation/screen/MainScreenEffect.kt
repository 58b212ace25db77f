/*
 * Lists the one-off actions the main screen's logic can ask its view to perform, each a case of
 * one sealed type; payload-free cases are singletons, the rest carry what the view needs.
 */
package com.valvorix.common.common_main.presentation.screen

import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel
import com.valvorix.common.common_models.domain.errors.AuthException
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.core.core_ads.models.AdModel
import java.util.Locale

/**
 * Being sealed, all cases live in this file, so a when over the type can cover each one without an
 * else branch.
 */
sealed interface MainScreenEffect {
    /**
     * Plain classes, unlike the data classes here, compare by identity, so two instances with
     * equal payloads are never equal.
     */
    class UpdateAppLanguages(val appLanguageModels: List<AppLanguageModel>) : MainScreenEffect
    class ChangeLanguage(val language: Locale) : MainScreenEffect
    data class SetBottomNavigationVisibility(val visible: Boolean) : MainScreenEffect
    data class AskUserSettingsRationale(val ignoreNotificationPermission: Boolean, val isNotificationPermissionRequested: Boolean) : MainScreenEffect
    data class ShowFacebookDeprecationDialog(val endDate: String) : MainScreenEffect
    data class OpenUrl(val url: String) : MainScreenEffect
    /**
     * Objects and data objects are single shared instances; only the data object form also gives a
     * readable toString.
     */
    object ReloadContent : MainScreenEffect
    class ShowAppOpenAd(val appOpenAd: AdModel) : MainScreenEffect
    object OpenSettings : MainScreenEffect
    data class TryAppUpdate(val latestVersionCode: Int) : MainScreenEffect
    object DismissScreen : MainScreenEffect
    data class ShowUnreadChatsIndicator(val show: Boolean) : MainScreenEffect
    data object ShowNetworkMonitor : MainScreenEffect
    data class EmailAddedToAccountError(val type: AuthException.Type) : MainScreenEffect
    data object EmailAddedToAccountSuccess : MainScreenEffect
    class AdsForceHiddenChanged(val forceHidden: Boolean) : MainScreenEffect
    data class SubscriptionCancelFeedback(val feedback: SubscriptionCancelFeedbackUIModel) : MainScreenEffect
    data class AppColorThemeChanged(val isDarkMode: Boolean) : MainScreenEffect
    data object ShowInterstitialAd : MainScreenEffect
}
