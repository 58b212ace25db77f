/*
 * Rebuilds this Settings, setting fakePremiumEnabled to the given flag.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun Settings.withFakePremiumEnabled(enabled: Boolean): Settings = toBuilder()
    .setFakePremiumEnabled(enabled)
    .build()
