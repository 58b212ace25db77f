/*
 * Gathers the main screen's display flags and settings into one immutable value with a default for
 * every field, so a no-argument call gives the starting state and copy derives states with some
 * fields changed.
 */
package com.valvorix.common.common_main.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdUnit
import com.valvorix.common.common_models.domain.remote_settings.BottomNavRemoteSettingsModel

data class MainActivityState(
    val adsForceHidden: Boolean = false,
    val catfishAdEnabled: Boolean = true,
    val catfishAd: AdUnit? = null,
    val showFullscreenAd: Boolean = false,
    val isLanguagePopUpShown: Boolean = false,
    val catfishPromoVisible: Boolean = false,
    val isCatfishPromoCooldownActive: Boolean = false,
    val bottomNavRemoteSettings: BottomNavRemoteSettingsModel? = null,
    val currentUserIcon: String = "",
    val needEmailSignIn: Boolean = false,
    val isLaunchSecondPartCompleted: Boolean = false,
)
