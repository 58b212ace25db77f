/*
 * Builds a suspend transform that rebuilds settings with only the regular-session flag replaced by
 * flag.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun regularSessionFlagUpdate(flag: Boolean): suspend (Settings) -> Settings = { settings ->
    settings
        .toBuilder()
        .setRegularSession(flag)
        .build()
}
