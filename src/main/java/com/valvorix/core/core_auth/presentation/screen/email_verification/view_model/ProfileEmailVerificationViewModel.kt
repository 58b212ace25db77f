/*
 * Runs the email verification screen through an Orbit container. On creation it requests a
 * verification email for the given address and then starts a countdown that refreshes the
 * remaining-time text about once a second. A separate collector, started by startObserving and
 * stopped by cancelAuthorizedStatusJob, leaves the screen when the authorization stream emits
 * true. Both background jobs are kept in fields, so restarting either one cancels its earlier run.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.presentation.screen.email_verification.state.ProfileEmailVerificationScreenState
import com.valvorix.core.core_auth.presentation.screen.email_verification.state.ProfileEmailVerificationStateReducer
import com.valvorix.core.core_navigation_api.NavigationRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ProfileEmailVerificationViewModel(
    private val backOnAuthorized: Boolean,
    private val email: String,
    private val navigator: NavigationRouter,
    private val authInteractor: AuthInteractor,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val stateReducer: ProfileEmailVerificationStateReducer
): ViewModel(), ContainerHost<ProfileEmailVerificationScreenState, Nothing> {

    /**
     * Kept so that resending cancels the old countdown instead of leaving two loops that both
     * write timeLeft.
     */
    private var timerJob: Job? = null
    private var authorizedStatusJob: Job? = null

    override val container = container<ProfileEmailVerificationScreenState, Nothing>(
        ProfileEmailVerificationScreenState(),
        onCreate = {
            onEmailVerificationSend()
        }
    )

    private fun collectAuthorizedStatus() {
        intent {
            authorizedStatusJob?.cancel()
            authorizedStatusJob = launchInScope {
                // distinctUntilChanged drops consecutive equal values, so a stream that repeats
                // true navigates only once per change.
                authorizedStatusInteractor.observeNotifications().distinctUntilChanged().collect {
                    if (it) {
                        if (backOnAuthorized) navigator.goBack()
                        else navigator.showWebScreen("")
                    }
                }
            }
        }
    }

    private fun startTimer() {
        intent {
            timerJob?.cancel()
            timerJob = launchInScope {
                val launchTime = System.currentTimeMillis()
                // Remaining time is recomputed from the clock rather than counted down by the
                // delay, so slow iterations do not drift. For example, with timerMillis 120000 and
                // 30500 ms elapsed, leftMillis is 89500.
                var leftMillis = state.timerMillis + launchTime - System.currentTimeMillis()
                while (leftMillis > 0) {
                    leftMillis = state.timerMillis + launchTime - System.currentTimeMillis()
                    // The final pass can yield zero or a negative value, which the reducer turns
                    // into empty text just before the loop ends.
                    reduce {
                        stateReducer.reduce(state, leftMillis)
                    }
                    delay(1000)
                }
            }
        }
    }

    fun onBackClick() {
        intent {
            navigator.goBack()
        }
    }

    fun onEmailVerificationSend() {
        intent {
            // If verifyEmail throws, startTimer is never reached and no countdown begins.
            authInteractor.verifyEmail(email)
            startTimer()
        }
    }

    fun onLoginClick() {
        intent {
            navigator.showWebScreen("")
        }
    }

    fun startObserving() {
        collectAuthorizedStatus()
    }

    fun cancelAuthorizedStatusJob() {
        authorizedStatusJob?.cancel()
    }
}
