/*
 * Builds a settings transform that overwrites the table hint counter with counter rather than
 * incrementing it.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun tableHintCounterUpdate(counter: Int): suspend (Settings) -> Settings = { settings ->
    settings
        .toBuilder()
        .setTableHintCounter(counter)
        .build()
}
