/*
 * Posts a one-off success effect once an email has been added to the account; the screen state is
 * left unchanged.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<MainActivityState, MainScreenEffect>.onAddEmailClickSuccess() {
    postSideEffect(MainScreenEffect.EmailAddedToAccountSuccess)
}
