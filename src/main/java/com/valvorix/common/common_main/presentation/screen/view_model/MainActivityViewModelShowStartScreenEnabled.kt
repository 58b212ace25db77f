/*
 * Decides what follows the start screen. When enabled, it opens settings; otherwise it shows the
 * bottom navigation and runs the special-offer check.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun showStartScreenEnabled(
    model: MainActivityViewModel,
    intent: SimpleSyntax<MainActivityState, MainScreenEffect>,
    enabled: Boolean,
) {
    if (enabled) {
        model.appNavigator.showSettingsScreen()
    } else {
        // The visibility effect is posted before the offer check, so showing the bar does not wait
        // on that check.
        intent.postSideEffect(MainScreenEffect.SetBottomNavigationVisibility(visible = true))
        model.runCheckShouldShowSpecialOffer()
    }
}
