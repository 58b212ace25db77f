/*
 * Runs a sign-in screen on an Orbit MVI container. State changes go through SignInStateReducer,
 * and one-time events are sent as AuthScreenSideEffect. On creation it checks whether the Facebook
 * option should be shown, and each email or password edit recomputes whether sign-in is enabled.
 * Email/password, Google and Facebook sign-in each switch the state to loading, call
 * AuthInteractor, and pass the result to one shared handler. Navigation uses the tab navigation
 * API when isTabbed is set and the app-wide router otherwise.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_in

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.errors.EmailNotVerifiedException
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_auth.domain.interactor.analytics.AuthAnalyticsTracker
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.validator.AuthValidatorInteractor
import com.valvorix.core.core_auth.domain.model.AuthProvider
import com.valvorix.core.core_auth.presentation.screen.AuthScreenSideEffect
import com.valvorix.core.core_auth.presentation.screen.AuthScreenSideEffect.AuthScreenErrorEffect
import com.valvorix.core.core_auth.presentation.screen.AuthScreenSideEffect.AuthScreenLoadingEffect
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class ProfileSignInViewModel(
    private val isFromLaunch: Boolean,
    private val isTabbed: Boolean,
    private val isTabAuth: Boolean,
    private val authInteractor: AuthInteractor,
    private val authValidatorInteractor: AuthValidatorInteractor,
    private val stateReducer: SignInStateReducer,
    private val profileTabNavigation: NavigationInnerApi,
    private val analyticsInteractor: AuthAnalyticsTracker,
    private val checkShouldShowFacebookAuthInteractor: CheckShouldShowFacebookAuthInteractor,
    private val appNavigator: NavigationRouter,
) : ViewModel(), ContainerHost<ProfileSignInScreenState, AuthScreenSideEffect> {

    /**
     * onCreate starts the Facebook visibility check when the container starts, so no caller has to
     * trigger it.
     */
    override val container = container<ProfileSignInScreenState, AuthScreenSideEffect>(
        initialState = ProfileSignInScreenState(),
        onCreate = { checkShouldShowFacebookAuth() },
    )

    private fun checkShouldShowFacebookAuth() = intent {
        // Only a success changes state; on failure the Facebook flag keeps its value from the
        // initial ProfileSignInScreenState.
        checkShouldShowFacebookAuthInteractor.execute().onSuccessSuspend { shouldShow ->
            reduce { stateReducer.updateFacebookVisibility(state = state, showFacebook = shouldShow) }
        }
    }

    fun emailChanged(email: String) = intent {
        reduce {
            stateReducer.updateEmail(
                state = state,
                email = email,
                signInEnabled = authValidatorInteractor.areCredentialsFilled(email, state.password),
            )
        }
    }

    fun passwordChanged(password: String) = intent {
        reduce {
            stateReducer.updatePassword(
                state = state,
                password = password,
                signInEnabled = authValidatorInteractor.areCredentialsFilled(state.email, password),
            )
        }
    }

    fun onBackPressed() {
        // Back opens the reset-password screen, inside the tab stack when isTabbed and through the
        // app router otherwise.
        if (isTabbed) profileTabNavigation.openResetPassword()
        else appNavigator.showResetPasswordScreen(false)
    }

    fun signScreenShown() = intent {
        analyticsInteractor.logSignUpShown()
    }

    fun startAuthBuLoginPass() = intent {
        reduce {
            stateReducer.showLoading(state = state)
        }
        // The loading effect is posted only on this path; the Google and Facebook paths just
        // reduce to loading. Credentials are read from state after the reduce, so they are the
        // last values typed.
        postSideEffect(AuthScreenLoadingEffect)
        val result = authInteractor.signInByLoginPass(
            email = state.email,
            password = state.password,
        )
        handleAuthResult(result, this, AuthProvider.EMAIL)
    }

    fun googleAuth(authToken: String?, canceled: Boolean) = intent {
        when {
            // The cancel flag is checked before the null token, so a cancel posts no error.
            canceled -> {
                // Canceled, nothing to do
            }

            authToken == null -> {
                // A missing token without a cancel counts as a failure and shows the error effect.
                postSideEffect(AuthScreenErrorEffect)
            }

            else -> {
                reduce { stateReducer.showLoading(state) }
                val result = authInteractor.googleAuth(authToken)
                handleAuthResult(result, this, AuthProvider.GOOGLE)
            }
        }
    }

    fun facebookAuth(authToken: String?) = intent {
        when {
            authToken == null -> postSideEffect(AuthScreenErrorEffect)
            // An empty token is ignored with no error and no loading, while a null token posts an
            // error.
            authToken.isEmpty() -> Unit
            else -> {
                reduce { stateReducer.showLoading(state) }
                val result = authInteractor.facebookAuth(authToken)
                handleAuthResult(result, this, AuthProvider.FB)
            }
        }
    }

    fun goToSignUp() = intent {
        if (isTabbed) {
            // Both branches forward isFromLaunch, so the sign-up screen knows how this flow was
            // entered.
            profileTabNavigation.openSignUp(isFromLaunch)
        } else {
            appNavigator.showProfileSignUpScreen(
                true,
                false,
                isFromLaunch,
            )
        }
    }

    fun closeScreen() {
        appNavigator.goBack()
    }

    /**
     * Receives the caller's SimpleSyntax so it can read the current email and reduce state from
     * outside an intent block.
     */
    private suspend fun handleAuthResult(
        result: Result2<*>,
        syntax: SimpleSyntax<ProfileSignInScreenState, AuthScreenSideEffect>,
        provider: AuthProvider,
    ) {
        when {
            // Branch order matters: a success outside tabs logs and leaves the screen, while a
            // tabbed success only logs and leaves the state as it is, loading included.
            result is Result2.Success && !isTabbed -> {
                analyticsInteractor.logLoginStarted(provider, isTabAuth)
                appNavigator.goBack()
            }

            result is Result2.Success -> {
                analyticsInteractor.logLoginStarted(provider, isTabAuth)
            }

            // This case is matched before the generic error, so an unverified email is not logged
            // as a login error and does not reset state. Instead it opens verification with the
            // email from state.
            result is Result2.Error && result.error is EmailNotVerifiedException -> {
                if (isTabbed) {
                    profileTabNavigation.openEmailVerification(syntax.state.email, isFromLaunch)
                } else {
                    appNavigator.showEmailVerificationScreen(
                        false,
                        syntax.state.email,
                        isFromLaunch,
                    )
                }
            }

            result is Result2.Error -> {
                analyticsInteractor.logLoginError(provider, result.error, isTabAuth)
                // Any other error is logged with its provider, and the state is reset through the
                // reducer.
                syntax.reduce { stateReducer.resetState(syntax.state) }
            }
        }
    }
}
