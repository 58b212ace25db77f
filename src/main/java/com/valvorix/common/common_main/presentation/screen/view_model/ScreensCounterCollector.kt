/*
 * Writes each boolean from the ad-visibility flow into state as showFullscreenAd. Each emission
 * replaces the previous flag.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ScreensCounterCollector(
    private val intent: SimpleSyntax<MainActivityState, MainScreenEffect>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Every value goes through a reduce, even a repeat; for example, true then true gives two
        // reductions.
        intent.reduce {
            state.copy(showFullscreenAd = value)
        }
    }
}
