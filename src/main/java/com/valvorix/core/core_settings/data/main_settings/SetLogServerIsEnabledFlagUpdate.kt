/*
 * Rebuilds the given settings with the log server enabled flag set to enabled.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setLogServerIsEnabledFlagUpdate(enabled: Boolean, settings: Settings): Settings =
    settings.toBuilder().setLogServerEnabled(enabled).build()
