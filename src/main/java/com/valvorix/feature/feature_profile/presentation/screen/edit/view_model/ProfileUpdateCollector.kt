/*
 * Collects edit states from a flow and writes each one into the Orbit container through reduce, so
 * every emitted value becomes the screen's state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditIntent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileUpdateCollector(private val intent: SimpleSyntax<ProfileEditState, ProfileEditIntent>) :
    FlowCollector<ProfileEditState> {
    override suspend fun emit(value: ProfileEditState) {
        emitState(value)
    }

    suspend fun emitState(state: ProfileEditState) {
        intent.reduce { keepState(state, this) }
    }

    private fun keepState(
        state: ProfileEditState,
        context: SimpleContext<ProfileEditState>,
    ): ProfileEditState {
        // The given state is returned as is, whatever the current state in context holds, so the
        // last value emitted wins.
        return state
    }

}
