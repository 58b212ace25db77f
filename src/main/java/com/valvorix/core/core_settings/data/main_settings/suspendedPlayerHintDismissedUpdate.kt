/*
 * Builds a suspend settings transform that changes only the player-suspended hint flag, setting it
 * to dismissed.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun suspendedPlayerHintDismissedUpdate(dismissed: Boolean): suspend (Settings) -> Settings = { settings ->
    settings
        .toBuilder()
        .setPlayerSuspendedHintDismissed(dismissed)
        .build()
}
