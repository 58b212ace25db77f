/*
 * Rebuilds settings with the match center swipe hint shown flag set to isShown.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setMatchCenterSwipeMenuHintShownFlagUpdate(isShown: Boolean, settings: Settings): Settings =
    settings.toBuilder()
        .setMatchCenterSwipeHintShown(isShown)
        .build()
