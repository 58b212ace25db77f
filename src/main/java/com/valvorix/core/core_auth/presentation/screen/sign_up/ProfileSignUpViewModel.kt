/*
 * Runs a sign-up screen on an Orbit MVI container, where each edit to a form field revalidates the
 * whole form and hands the result to the state reducer. Email/password, Google and Facebook
 * sign-up attempts set a loading state, call AuthInteractor, and pass the Result2 to
 * handleAuthResult. That method picks the analytics call, navigation, state reset or side effect.
 * isFromTab chooses between profile-tab navigation and the app-wide router for every navigation
 * except help and terms. Facebook button visibility is fetched in the container's creation hook.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_up

import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuthUserCollisionException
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
import com.valvorix.core.core_auth.presentation.screen.AuthScreenSideEffect.AuthScreenUserExistsEffect
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The three Boolean flags are fixed for the view model's lifetime: isFacebookEnabled is only
 * forwarded to navigation calls, isFromTab picks the navigator and the success behaviour, and
 * isLoginFlow is only passed to error logging.
 */
internal class ProfileSignUpViewModel(
    private val isFacebookEnabled: Boolean,
    private val isFromTab: Boolean,
    private val isLoginFlow: Boolean,
    private val authInteractor: AuthInteractor,
    private val authValidatorInteractor: AuthValidatorInteractor,
    private val stateReducer: SignUpStateReducer,
    private val profileTabNavigation: NavigationInnerApi,
    private val analyticsInteractor: AuthAnalyticsTracker,
    private val checkShouldShowFacebookAuthInteractor: CheckShouldShowFacebookAuthInteractor,
    private val appNavigator: NavigationRouter,
) : ViewModel(), ContainerHost<ProfileSignUpScreenState, AuthScreenSideEffect> {

    /**
     * The creation hook starts the Facebook visibility check, so the flag in the initial state
     * holds only until that check succeeds.
     */
    override val container: Container<ProfileSignUpScreenState, AuthScreenSideEffect> = container(
        initialState = ProfileSignUpScreenState(),
        onCreate = {
            checkShouldShowFacebookAuth()
        }
    )

    fun signScreenShown() = intent {
        analyticsInteractor.logSignUpShown()
    }

    fun emailChanged(email: String) = intent {
        // Validity is computed from all three fields, using the new email plus the password and
        // repeat already in state. An edit to any one field therefore re-checks the whole form,
        // not just that field.
        reduce {
            stateReducer.updateEmail(
                state,
                email,
                authValidatorInteractor.isValidRegistration(
                    email,
                    state.password,
                    state.passwordRepeat
                )
            )
        }
    }

    fun passwordChanged(password: String) = intent {
        reduce {
            stateReducer.updatePassword(
                state,
                password,
                authValidatorInteractor.isValidRegistration(
                    state.email,
                    password,
                    state.passwordRepeat
                )
            )
        }
    }

    fun passwordRepeatChanged(passwordRepeat: String) = intent {
        reduce {
            stateReducer.updatePasswordRepeat(
                state,
                passwordRepeat,
                authValidatorInteractor.isValidRegistration(
                    state.email,
                    state.password,
                    passwordRepeat
                )
            )
        }
    }

    /**
     * Outside the profile tab the app router opens the sign-in screen; inside it the tab's own
     * navigation does, and both receive isFacebookEnabled.
     */
    fun onBackClicked() {
        if (isFromTab.not()) {
            appNavigator.showProfileSignInScreen(true, false, isFacebookEnabled)
        } else {
            profileTabNavigation.openSignIn(isFacebookEnabled)
        }
    }

    /**
     * A null token posts an error, an empty token does nothing and does not show loading, and only
     * a non-empty token reaches the interactor.
     */
    fun facebookAuth(authToken: String?) = intent {
        when {
            authToken == null -> {
                postSideEffect(AuthScreenErrorEffect)
            }

            authToken.isNotEmpty() -> {
                reduce { stateReducer.showLoading(state) }
                val result = authInteractor.facebookAuth(authToken)
                handleAuthResult(result, AuthProvider.FB)
            }

            // An empty token is ignored.
            else -> Unit
        }
    }

    /**
     * Both a loading side effect and a loading state are produced before the call. Only email and
     * password from state are sent, and passwordRepeat is used solely for validation.
     */
    fun startAuthByLoginPass() = intent {
        postSideEffect(AuthScreenLoadingEffect)
        reduce { stateReducer.showLoading(state) }
        val result = authInteractor.signUpByLoginPass(state.email, state.password)
        handleAuthResult(result, AuthProvider.EMAIL)
    }

    /**
     * Help and terms clicks both just go back through the app router, whatever isFromTab is.
     */
    fun onHelpClicked() {
        appNavigator.goBack()
    }

    fun onTermsClicked() {
        appNavigator.goBack()
    }

    fun googleAuth(authToken: String?, canceled: Boolean) = intent {
        when {
            // A cancel does nothing, with or without a token, because this check comes first; a
            // null token that was not canceled posts an error.
            canceled -> Unit
            authToken == null -> postSideEffect(AuthScreenErrorEffect)
            else -> {
                // Unlike the Facebook path, an empty non-null token is not filtered here and is
                // sent to the interactor.
                reduce { stateReducer.showLoading(state) }
                val result = authInteractor.googleAuth(idToken = authToken)
                handleAuthResult(result, AuthProvider.GOOGLE)
            }
        }
    }

    private fun checkShouldShowFacebookAuth() = intent {
        // Only a successful check updates visibility; a failure is dropped and the earlier value
        // stays.
        checkShouldShowFacebookAuthInteractor.execute().onSuccessSuspend { isFacebookAuthShown ->
            reduce { stateReducer.updateFacebookVisibility(state, isFacebookAuthShown) }
        }
    }

    /**
     * Runs inside the calling intent's syntax, so it can reduce state and post effects. Only the
     * Success or Error type of the result is inspected, never its payload.
     */
    private suspend fun SimpleSyntax<ProfileSignUpScreenState, AuthScreenSideEffect>.handleAuthResult(
        result: Result2<*>,
        provider: AuthProvider,
    ) {
        when {
            // Branch order matters: a success outside the profile tab logs and then goes back,
            // so it must come before the log-only success branch below.
            result is Result2.Success && isFromTab.not() -> {
                analyticsInteractor.logLoginSuccess(provider)
                appNavigator.goBack()
            }

            // In the profile tab a success only logs; the loading state set before the call is not
            // cleared by this branch.
            result is Result2.Success -> analyticsInteractor.logLoginSuccess(provider)

            // An unverified email is treated as a step rather than a failure: it is not logged as
            // an error, and the state is not reset. The email from state is carried to the
            // verification screen.
            result is Result2.Error && result.error is EmailNotVerifiedException -> {
                if (isFromTab) {
                    profileTabNavigation.openEmailVerification(state.email, isFacebookEnabled)
                } else {
                    appNavigator.showEmailVerificationScreen(false, state.email, isFacebookEnabled)
                }
            }

            // Any other error is logged with isLoginFlow and resets the form state. A
            // user-collision error then posts the user-exists effect, and every other error posts
            // the generic error effect.
            result is Result2.Error -> {
                analyticsInteractor.logLoginError(provider, result.error, isLoginFlow)
                reduce { stateReducer.resetState(state) }
                val sideEffect = if (result.error is FirebaseAuthUserCollisionException) {
                    AuthScreenUserExistsEffect
                } else {
                    AuthScreenErrorEffect
                }
                postSideEffect(sideEffect)
            }

            else -> Unit
        }
    }
}
