/*
 * Gathers the values read at startup into one immutable object: base URLs and credentials, device
 * and push ids, locale, feature and debug switches, subscription state and ad settings.
 */
package com.valvorix.common.common_models.domain.app_initialize

import java.util.Locale

data class AppInitialData(
    val productionBaseUrl: String,
    val userId: String,
    val authToken: String,
    val antiDDOSHeader: String,
    val baseApiUrl: String,
    val deviceId: String,
    val pushToken: String,
    val appLocale: Locale,
    val localeCode: String,
    val isNetworkMonitorEnabled: Boolean,
    val isFirebaseTestAppEnabled: Boolean,
    val isLogServerIsEnabled: Boolean,
    val isAdDisabled: Boolean,
    val hasActiveSubscription: Boolean,
    val adNativeNewsFeedFrequency: Int,
    val adNativePostsFeedFrequency: Int,
    val adInterstitialScreenNumbersRaw: String,
    val isFakePremiumEnabled: Boolean
)
