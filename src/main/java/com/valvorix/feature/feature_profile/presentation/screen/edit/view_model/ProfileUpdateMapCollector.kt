/*
 * Turns each profile update event into a new edit state and forwards that state to the wrapped
 * collector.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateEvent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditIntent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ProfileUpdateMapCollector(
    private val collector: FlowCollector<ProfileEditState>,
    private val model: ProfileEditViewModel,
    private val intent: SimpleSyntax<ProfileEditState, ProfileEditIntent>,
) : FlowCollector<ProfileUpdateEvent> {

    override suspend fun emit(value: ProfileUpdateEvent) {
        // The state is read from intent on each event, so each update is applied to whatever state
        // is current at that moment.
        val newState = model.stateReducer.onProfileUpdated(intent.state, value.user)
        collector.emit(newState)
    }
}
