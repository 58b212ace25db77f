/*
 * Handles a failed reload by replacing the edit screen's state with whatever the view model's
 * state reducer builds from the error.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditIntent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReloadDataErrorHandler(
    private val model: ProfileEditViewModel,
    private val intent: SimpleSyntax<ProfileEditState, ProfileEditIntent>,
) {

    suspend operator fun invoke(error: Throwable) {
        intent.reduce { reduceReloadError(model, error, this) }
    }

    private fun reduceReloadError(
        model: ProfileEditViewModel,
        error: Throwable,
        context: SimpleContext<ProfileEditState>,
    ): ProfileEditState {
        // Only the error reaches the reducer; the current state held in context is not passed
        // along.
        return model.stateReducer.onError(error)
    }

}
