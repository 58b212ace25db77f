/*
 * Rebuilds settings with the match center session count set to count; no range check is applied.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setMatchCenterAllSessionCountUpdate(count: Int, settings: Settings): Settings =
    settings.toBuilder()
        .setMatchCenterSessionCount(count)
        .build()
