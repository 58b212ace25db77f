/*
 * An Orbit intent block that toggles the Firebase test app flag, runs enable- or disable-specific
 * steps, then saves the flag.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class SetFirebaseTestAppCheckedLambda(
    private val checked: Boolean,
    private val viewModel: HiddenSettingsViewModel,
) : suspend SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.() -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
        // Skips everything when state already matches, so repeated toggles call no interactors.
        if (syntax.state.isFirebaseTestAppEnabled == checked) return

        if (checked) {
            // The success hook fires only if this interactor succeeds; the flag below is saved
            // either way.
            viewModel.qAEndpointInteractor.execute()
                .onSuccessSuspend { viewModel.firebaseTestAppCheckedSuccess() }
        } else {
            viewModel.firebaseTestAppDisposable.dispose()
            viewModel.setCustomEnvInteractor.execute("")
        }

        // Runs after either branch; the syntax's done handler follows only a successful save.
        viewModel.setFirebaseTestAppEnabledInteractor.execute(enabled = checked)
            .onSuccessSuspend { syntax.firebaseTestAppCheckedDone() }
    }
}
