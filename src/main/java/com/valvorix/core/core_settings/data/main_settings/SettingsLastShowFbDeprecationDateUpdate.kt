/*
 * Rebuilds this Settings, storing date as lastShowFbDeprecationDate without parsing it.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun Settings.withLastShowFbDeprecationDate(date: String): Settings = toBuilder()
    .setLastShowFbDeprecationDate(date)
    .build()
