/*
 * Rebuilds settings with the real trial subscription status sent flag set to sent.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setRealTrialSubscriptionSentStatusUpdate(sent: Boolean, settings: Settings): Settings =
    settings.toBuilder()
        .setRealTrialSubscriptionStatusSent(sent)
        .build()
