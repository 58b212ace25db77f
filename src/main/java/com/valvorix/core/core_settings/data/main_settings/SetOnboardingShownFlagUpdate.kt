/*
 * Rebuilds settings with the onboarding shown flag set to isShown.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setOnboardingShownFlagUpdate(isShown: Boolean, settings: Settings): Settings =
    settings.toBuilder()
        .setOnboardingShown(isShown)
        .build()
