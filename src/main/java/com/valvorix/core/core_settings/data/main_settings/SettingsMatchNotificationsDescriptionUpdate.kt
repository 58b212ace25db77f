/*
 * Rebuilds this Settings so that pushSettings holds showMatchSubscriptionDescription as a new
 * BooleanDefaultTrue with the value false.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings
import com.valvorix.core.core_settings.data.ext.withValue

internal fun Settings.withMatchNotificationsDescriptionHidden(): Settings = toBuilder()
    .setPushSettings(
        pushSettings
            .toBuilder()
            .setShowMatchSubscriptionDescription(
                Settings.BooleanDefaultTrue
                    .newBuilder()
                    .withValue(false)
                    .build()
            )
            .build()
    )
    .build()
