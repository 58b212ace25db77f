/*
 * Rebuilds settings with the player match stats hint count replaced by count.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setPlayerMatchStatsHintShownCountUpdate(count: Int, settings: Settings): Settings =
    settings.toBuilder()
        .setPlayerMatchStatsHintCount(count)
        .build()
