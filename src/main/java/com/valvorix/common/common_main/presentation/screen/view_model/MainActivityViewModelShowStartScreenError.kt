/*
 * Handles a failed start-screen step: it shows bottom navigation, opens the rate-app screen, then
 * starts the session. The error itself is never inspected.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun showStartScreenError(
    model: MainActivityViewModel,
    intent: SimpleSyntax<MainActivityState, MainScreenEffect>,
    error: Throwable,
) {
    intent.postSideEffect(MainScreenEffect.SetBottomNavigationVisibility(visible = true))
    model.appNavigator.showRateAppScreen()
    // The session starts only after both the effect and the navigation have been issued.
    model.startSession()
}
