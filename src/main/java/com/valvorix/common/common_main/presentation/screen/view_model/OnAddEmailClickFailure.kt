/*
 * Turns a failure in adding an email to the account into a one-off error effect for the screen,
 * without changing any state.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import com.valvorix.common.common_models.domain.errors.AuthException
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<MainActivityState, MainScreenEffect>.onAddEmailClickFailure(throwable: Throwable) {
    // Any throwable that is not an AuthException is reported as UNKNOWN, so the effect always
    // carries an error type.
    val errorType = if (throwable is AuthException) {
        throwable.type
    } else {
        AuthException.Type.UNKNOWN
    }
    postSideEffect(MainScreenEffect.EmailAddedToAccountError(errorType))
}
