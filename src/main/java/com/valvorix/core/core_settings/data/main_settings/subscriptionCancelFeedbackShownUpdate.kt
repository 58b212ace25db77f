/*
 * Builds a settings transform that only ever sets the cancel-feedback-shown flag to true, never
 * false.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun subscriptionCancelFeedbackShownUpdate(): suspend (Settings) -> Settings = { settings ->
    settings
        .toBuilder()
        .setSubscriptionCancelFeedbackShown(true)
        .build()
}
