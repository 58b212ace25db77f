/*
 * Handles each Boolean from a flow by sending it to setEmailNotifications, then writing the
 * outcome to state through setLogoutProgress in the held intent scope. Each emit suspends until
 * the interactor call and its reduce have finished.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LogoutEventCollector(
    private val model: ProfileSettingsViewModel,
    private val intent: SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>,
) : FlowCollector<Boolean> {
    /**
     * On success the state gets the flag the interactor returns, not the emitted value; on error
     * it gets false.
     */
    override suspend fun emit(value: Boolean) {
        model.settingsInteractor.setEmailNotifications(value)
            .onSuccessSuspend { isEmailNotificationsEnabled ->
                intent.reduce { model.stateReducer.setLogoutProgress(state, isEmailNotificationsEnabled) }
            }
            .onErrorSuspend {
                intent.reduce { model.stateReducer.setLogoutProgress(state, false) }
            }
    }
}
