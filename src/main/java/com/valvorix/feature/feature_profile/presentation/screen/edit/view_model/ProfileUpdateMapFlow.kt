/*
 * Maps the profile update stream to edit states by hand: collecting this flow collects the
 * upstream events, and ProfileUpdateMapCollector turns each one into a state for the downstream
 * collector.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateEvent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditIntent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ProfileUpdateMapFlow(
    private val upstream: Flow<ProfileUpdateEvent>,
    private val model: ProfileEditViewModel,
    private val intent: SimpleSyntax<ProfileEditState, ProfileEditIntent>,
) : Flow<ProfileEditState> {
    /**
     * Nothing is read from upstream until collect is called, and each call starts its own upstream
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<ProfileEditState>) {
        upstream.collect(
            ProfileUpdateMapCollector(
                collector = collector,
                model = model,
                intent = intent,
            )
        )
    }
}
