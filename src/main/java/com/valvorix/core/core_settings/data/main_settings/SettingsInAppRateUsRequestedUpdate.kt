/*
 * Rebuilds this Settings, setting rateUsRequested to true inside a rebuilt userProfile.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun Settings.withInAppRateUsRequested(): Settings = toBuilder()
    .setUserProfile(userProfile.toBuilder().setRateUsRequested(true).build())
    .build()
