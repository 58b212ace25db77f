/*
 * Builds ProfileEmailVerificationViewModel from four injected providers and two navigation
 * arguments. The arguments are read from the default-args bundle in the creation extras. Every
 * create call asks each provider for a value, so each new view model gets what the providers
 * return at that moment.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.presentation.screen.email_verification.state.ProfileEmailVerificationStateReducer
import com.valvorix.core.core_navigation_api.NavigationRouter
import javax.inject.Provider

class ProfileEmailVerificationViewModelFactory(
    private val navigator: Provider<NavigationRouter>,
    private val authInteractor: Provider<AuthInteractor>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val stateReducer: Provider<ProfileEmailVerificationStateReducer>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only this view model class is supported. Any other class makes require throw
        // IllegalArgumentException, and this check is what makes the unchecked cast at the end
        // hold.
        require(modelClass == ProfileEmailVerificationViewModel::class.java)
        val arguments = extras[DEFAULT_ARGS_KEY]
        // If the bundle or the key is missing, the result is false, because null == true evaluates
        // to false.
        val requiredAuth = arguments?.getBoolean("arg_required_auth") == true
        val router = navigator.get()
        // A missing email becomes an empty string rather than null.
        val userEmail = arguments?.getString("arg_user_email").orEmpty()
        val interactor = authInteractor.get()
        val notificationController = authorizedStatusInteractor.get()
        val reducer = stateReducer.get()

        return ProfileEmailVerificationViewModel(
            requiredAuth,
            userEmail,
            router,
            interactor,
            notificationController,
            reducer
        ) as T
    }
}
