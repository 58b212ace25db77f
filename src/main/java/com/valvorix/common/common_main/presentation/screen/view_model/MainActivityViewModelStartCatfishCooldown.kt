/*
 * Runs a one-minute cooldown for the catfish promo. It sets a state flag, suspends for 60 seconds,
 * clears the flag, then loads a new catfish ad.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun startCatfishCooldown(
    model: MainActivityViewModel,
    intent: SimpleSyntax<MainActivityState, MainScreenEffect>,
) {
    intent.reduce {
        state.copy(isCatfishPromoCooldownActive = true)
    }
    // If the coroutine is cancelled during this wait, the flag stays true and no ad is loaded.
    delay(timeMillis = 60_000L)
    intent.reduce {
        state.copy(isCatfishPromoCooldownActive = false)
    }
    model.loadCatfishAd()
}
