/*
 * Rebuilds settings with the network monitor enabled flag set to enabled.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setNetworkMonitorIsEnabledFlagUpdate(enabled: Boolean, settings: Settings): Settings =
    settings.toBuilder().setNetworkMonitorEnabled(enabled).build()
