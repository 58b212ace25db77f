/*
 * Rebuilds settings with the onboarding activation counter replaced by counter rather than added
 * to it.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setOnboardingActivationCounterUpdate(counter: Int, settings: Settings): Settings =
    settings.toBuilder()
        .setOnboardingActivationCounter(counter)
        .build()
