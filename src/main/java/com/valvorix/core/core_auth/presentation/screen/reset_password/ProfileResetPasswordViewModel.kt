/*
 * Drives the reset-password screen through an Orbit container that holds its state and emits side
 * effects. Email edits are validated and folded into state through the reducer. A reset request
 * first shows loading and emits a loading effect, then calls the auth interactor with the stored
 * email. Failure sets the error flag, while success emits a success effect and can log the user
 * out. Two flags, read by the Factory from the default arguments bundle, choose the sign-in route
 * and whether logout follows success.
 */
package com.valvorix.core.core_auth.presentation.screen.reset_password

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.core.core_auth.domain.interactor.analytics.AuthAnalyticsTracker
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.validator.AuthValidatorInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_auth.presentation.screen.AuthScreenSideEffect
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import javax.inject.Provider
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class ProfileResetPasswordViewModel(
    private val innerMode: Boolean,
    private val logoutOnSuccess: Boolean,
    private val authInteractor: AuthInteractor,
    private val authValidatorInteractor: AuthValidatorInteractor,
    private val stateReducer: ProfileResetPasswordReducer,
    private val analyticsInteractor: AuthAnalyticsTracker,
    private val profileTabNavigation: NavigationInnerApi,
    private val appNavigator: NavigationRouter,
) : ViewModel(),
    ContainerHost<ProfileResetPasswordScreenState, AuthScreenSideEffect> {

    /**
     * Starts from the default state, so the reset action is disabled until a valid email is
     * entered.
     */
    override val container: Container<ProfileResetPasswordScreenState, AuthScreenSideEffect> =
        container(ProfileResetPasswordScreenState())

    fun emailChanged(email: String) = intent {
        reduce {
            // Validation runs inside the reduce block, so the enabled flag always matches the
            // email stored with it.
            stateReducer.updateEmail(
                state = state,
                email = email,
                isValidEmail = authValidatorInteractor.isValidEmail(email)
            )
        }
    }

    fun resetPassword() = intent {
        reduce { stateReducer.showLoading(state) }
        postSideEffect(AuthScreenSideEffect.AuthScreenLoadingEffect)

        // Reads the email after the loading reduce has run, so it is the latest value held in
        // state.
        val success = authInteractor.resetPassword(
            email = state.email
        ) is Result2.Success
        // Passes this intent's syntax so the helper can reduce state and post effects within the
        // same intent.
        handleResetPasswordResult(success, this)
    }

    private suspend fun handleResetPasswordResult(
        success: Boolean,
        syntax: SimpleSyntax<ProfileResetPasswordScreenState, AuthScreenSideEffect>
    ) {
        // On failure the early return skips the success effect and logout, and
        // showResetPasswordError also turns loading off.
        if (!success) {
            analyticsInteractor.logSignUpClicked()
            syntax.reduce { stateReducer.showResetPasswordError(syntax.state) }
            return
        }
        analyticsInteractor.logScreenShown()
        syntax.postSideEffect(AuthScreenSideEffect.AuthScreenSuccessEffect)
        // Logout runs only after the success effect has been posted.
        if (logoutOnSuccess) {
            authInteractor.logout()
        }
    }

    fun goToSignIn() = intent {
        // Inner mode opens sign-in through the profile tab navigation; otherwise the app-wide
        // router shows the auth screen.
        if (innerMode) {
            profileTabNavigation.openSignIn(false)
        } else {
            appNavigator.showAuthScreen(true, false)
        }
    }

    fun goBack() = intent {
        appNavigator.goBack()
    }

    class Factory(
        private val authInteractorProvider: Provider<AuthInteractor>,
        private val authValidatorInteractorProvider: Provider<AuthValidatorInteractor>,
        private val stateReducerProvider: Provider<ProfileResetPasswordReducer>,
        private val analyticsInteractorProvider: Provider<AuthAnalyticsTracker>,
        private val appNavigatorProvider: Provider<NavigationRouter>,
        private val profileTabNavigationProvider: Provider<NavigationInnerApi>,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any other requested class fails with IllegalArgumentException before dependencies
            // are fetched.
            require(modelClass == ProfileResetPasswordViewModel::class.java)

            // A missing bundle leaves both flags false, so the screen uses the app router and
            // never logs out.
            val bundle: Bundle? = extras[DEFAULT_ARGS_KEY]
            val innerMode = bundle?.getBoolean("arg_inner_mode") ?: false
            val logoutOnSuccess = bundle?.getBoolean("arg_logout_on_success") ?: false

            // The cast to T matches because require already confirmed the requested class.
            @Suppress("UNCHECKED_CAST")
            return ProfileResetPasswordViewModel(
                innerMode = innerMode,
                logoutOnSuccess = logoutOnSuccess,
                authInteractor = authInteractorProvider.get(),
                authValidatorInteractor = authValidatorInteractorProvider.get(),
                analyticsInteractor = analyticsInteractorProvider.get(),
                stateReducer = stateReducerProvider.get(),
                profileTabNavigation = profileTabNavigationProvider.get(),
                appNavigator = appNavigatorProvider.get(),
            ) as T
        }
    }
}
