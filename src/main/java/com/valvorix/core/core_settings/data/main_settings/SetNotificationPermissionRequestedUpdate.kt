/*
 * Takes no value: rebuilds settings with the notification permission requested flag always set to
 * true.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setNotificationPermissionRequestedUpdate(settings: Settings): Settings =
    settings.toBuilder()
        .setNotificationPermissionRequested(true)
        .build()
