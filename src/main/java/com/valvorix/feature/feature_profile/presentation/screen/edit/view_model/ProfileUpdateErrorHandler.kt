/*
 * Serves as the error path of a stream of edit states: the error goes to the error logger, and the
 * collector then receives the intent's unchanged state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditIntent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ProfileUpdateErrorHandler(private val intent: SimpleSyntax<ProfileEditState, ProfileEditIntent>) {
    // On failure the current state is emitted again
    suspend operator fun invoke(collector: FlowCollector<ProfileEditState>, error: Throwable) {
        // Logging comes first, so the error is recorded even if the emit below throws.
        Logger.ErrorLogger.error(error)
        collector.emit(intent.state)
    }
}
