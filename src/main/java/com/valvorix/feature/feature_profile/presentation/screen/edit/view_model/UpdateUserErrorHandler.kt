/*
 * Turns any failure from a profile update into a ShowError side effect and leaves the view state
 * untouched.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.common.common_models.domain.errors.InvalidArgumentException
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.UserEditSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.UserEditViewState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<UserEditViewState, UserEditSideEffect>.handleUpdateUserError(e: Throwable) {
    // Only validation errors carry a message meant for the user
    val message = if (e is InvalidArgumentException) e.message.toString() else ""
    postSideEffect(UserEditSideEffect.ShowError(message))
}
