/*
 * Rebuilds this Settings with deviceId replaced by the given string.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun Settings.withDeviceId(deviceId: String): Settings = toBuilder().setDeviceId(deviceId).build()
