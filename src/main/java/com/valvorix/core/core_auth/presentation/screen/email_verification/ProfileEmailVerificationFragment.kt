/*
 * Shows the profile email-verification screen as a Compose view inside a fragment. onAttach finds
 * the auth module's dependencies through the application, sets up AuthComponent and injects the
 * factory. The view model is created lazily with that factory, so it can be used only after
 * injection. Screen clicks go to the view model, and arguments supply the email and the inner-mode
 * flag. Observation starts in onViewCreated, and the authorized-status job is cancelled in
 * onDestroyView.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_auth.di.AuthComponent
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_auth.presentation.screen.email_verification.compose.ProfileEmailVerificationScreen
import com.valvorix.core.core_auth.presentation.screen.email_verification.view_model.ProfileEmailVerificationViewModel
import com.valvorix.module_injector.BaseDependencies
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class ProfileEmailVerificationFragment :
    Fragment(),
    BackPressHandler {
    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    /**
     * The factory producer runs only when the view model is first accessed. By then onAttach must
     * already have filled factoryCreator.
     */
    private val viewModel: ProfileEmailVerificationViewModel by viewModels(
        factoryProducer = ::createViewModelFactory,
    )

    private fun createViewModelFactory(): ViewModelProvider.Factory = factoryCreator.get()

    private fun onResendClicked() = viewModel.onEmailVerificationSend()

    private fun onEditEmailClicked() = viewModel.onLoginClick()

    private fun onBackClicked() = viewModel.onBackClick()

    /**
     * Returns true, meaning consumed, only outside inner mode, after passing the back event to the
     * view model. In inner mode it returns false and leaves the press to the caller.
     * requireArguments throws if the fragment was not built through newInstance.
     */
    override fun handleBackPress(): Boolean {
        val isRootScreen = !requireArguments().getBoolean(ARG_INNER_MODE)
        if (isRootScreen) viewModel.onBackClick()
        return isRootScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        createFragmentComposeView {
            val viewModel = viewModel
            val state by viewModel.collectAsState()
            // A missing email becomes an empty string, and a missing inner-mode flag below becomes
            // false.
            val email = arguments?.getString(ARG_USER_EMAIL).orEmpty()
            ProfileEmailVerificationScreen(
                state = state,
                onRetryClick = ::onResendClicked,
                onButtonClick = ::onResendClicked,
                onLinkClick = ::onEditEmailClicked,
                onBoxClick = ::onBackClicked,
                email = email,
                isLoading = arguments?.getBoolean(ARG_INNER_MODE) ?: false,
            )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${AuthDependencies::class.java} $this",
            )
        // The application exposes per-module dependency providers keyed by their interface
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(AuthDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as BaseDependencies?
        if (dependencies != null) {
            // The component must be initialized before getInstance is called to inject this
            // fragment.
            AuthComponent.initialize(dependencies as AuthDependencies)
            AuthComponent.INSTANCE.injectEmailVerificationFragment(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${AuthDependencies::class.java} $activity",
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with startObserving in onViewCreated, so each recreated view starts its own
        // observation after the previous one is cancelled.
        viewModel.cancelAuthorizedStatusJob()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.startObserving()
    }

    companion object {

        private const val ARG_USER_EMAIL = "arg_user_email"
        private const val ARG_REQUIRED_AUTH = "arg_required_auth"
        private const val ARG_INNER_MODE = "arg_inner_mode"

        /**
         * Builds the fragment with its three flags and values stored in the arguments bundle,
         * which survives fragment recreation.
         */
        fun newInstance(
            innerMode: Boolean,
            email: String,
            requiredAuth: Boolean,
        ) = ProfileEmailVerificationFragment().apply {
            arguments = bundleOf(
                ARG_INNER_MODE to innerMode,
                ARG_USER_EMAIL to email,
                ARG_REQUIRED_AUTH to requiredAuth,
            )
        }
    }
}
