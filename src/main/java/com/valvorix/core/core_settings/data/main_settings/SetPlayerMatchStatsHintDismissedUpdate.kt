/*
 * Rebuilds settings with the player match stats hint dismissed flag set to dismissed.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setPlayerMatchStatsHintDismissedUpdate(dismissed: Boolean, settings: Settings): Settings =
    settings.toBuilder()
        .setPlayerMatchStatsHintDismissed(dismissed)
        .build()
