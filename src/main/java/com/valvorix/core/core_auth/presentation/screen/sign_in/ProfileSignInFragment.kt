/*
 * Hosts a sign-in screen for email and password, Google and Facebook. Input and clicks go to a
 * view model, and each state it emits is drawn on the views. Dependencies come from a Dagger
 * component built in onAttach. That must happen before the view model is first read, because the
 * view model delegate uses the injected factory. The factory reads the boolean arguments that
 * newInstance stores. Google results come back through onActivityResult under the request code
 * passed to attach, and both social sources are released in onDestroy.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_in

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_resources.R as CommonR
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboard
import com.valvorix.common.common_ui.presentation.extensions.setEnabledWithAlpha
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.SimpleTextWatcher
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_auth.R
import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource
import com.valvorix.core.core_auth.databinding.AuthScreenBinding
import com.valvorix.core.core_auth.di.AuthComponent
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_auth.domain.interactor.analytics.AuthAnalyticsTracker
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.validator.AuthValidatorInteractor
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler
import com.valvorix.core.core_auth.presentation.screen.AuthScreenSideEffect
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.module_injector.BaseDependencies
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Implements BackPressHandler so the host can ask this screen whether it consumes a back press;
 * see handleBackPress for the rule.
 */
class ProfileSignInFragment : Fragment(R.layout.fragment_profile_sign_in), BackPressHandler {

    private val viewBinding by viewBinding(AuthScreenBinding::bind)

    /**
     * The factory is fetched only when the view model is first read in onViewCreated, after
     * onAttach has injected factoryCreator; reading viewModel earlier would hit an uninitialized
     * lateinit property.
     */
    private val viewModel by viewModels<ProfileSignInViewModel> { factoryCreator.get() }

    @Inject
    lateinit var factoryCreator: dagger.Lazy<ViewModelProvider.Factory>

    /**
     * dagger.Lazy builds the handler on its first get(), so a Google handler that is never clicked
     * is first created in onDestroy when destroy() is called.
     */
    @Inject
    lateinit var googleAuthServices: dagger.Lazy<GoogleSignInHandler>

    @Inject
    lateinit var facebookAuthServices: dagger.Lazy<FacebookAuthSource>

    override fun onAttach(context: Context) {
        // Resolve the module's dependencies from the application and inject this fragment
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${AuthDependencies::class.java} $this"
        )
        // The application context must implement DaggerComponentProvider and map AuthDependencies
        // to a Provider; if any link in this chain is missing, the value is null and the
        // IllegalStateException below is thrown.
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(AuthDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as BaseDependencies?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${AuthDependencies::class.java} $hostActivity"
            )
        AuthComponent.initialize(dependencies as AuthDependencies).injectSignInFragment(this)
        // super.onAttach runs only after injection, so every injected field is set before later
        // lifecycle callbacks read it.
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Both social sign-in sources are released before super.onDestroy, while the fragment is
        // still a valid owner.
        facebookAuthServices.get().destroy()
        googleAuthServices.get().destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(CommonR.color.background_primary)
        initListeners()
        setupBackButton()
        // onScreenShown runs on every view creation, including when the view is rebuilt from the
        // back stack, not only on the first display.
        viewModel.signScreenShown()
        // Observing with viewLifecycleOwner means render and sideEffect run only while the view
        // exists, so view binding is never touched after the view is destroyed.
        viewModel.observe(this.viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook source first, whatever its request code; only the
        // Google branch below filters by code.
        facebookAuthServices.get().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code under which the Google sign-in result is delivered
            123456776 ->
                lifecycleScope.launchWhenStarted {
                    // launchWhenStarted holds the block until the fragment is at least started.
                    // signOutNeeded is true when the result code is RESULT_CANCELED, so a
                    // cancelled chooser still passes through signInWithGoogle with that flag set.
                    viewModel.googleAuth(googleAuthServices.get().handleSignInResult(data), canceled = resultCode == Activity.RESULT_CANCELED)
                }
        }
    }

    private fun initListeners() {
        viewBinding.emailInput.addTextChangedListener(
            object : SimpleTextWatcher {
                override fun afterTextChanged(text: Editable) {
                    viewModel.emailChanged(text.toString().trim())
                }
            }
        )
        viewBinding.emailInputActual.addTextChangedListener(
            object : SimpleTextWatcher {
                override fun afterTextChanged(text: Editable) {
                    viewModel.passwordChanged(text.toString().trim())
                }
            }
        )

        viewBinding.linkText.setOnClickListener(::onFacebookSignInClick)
        viewBinding.helpText.setOnClickListener(::onGoogleSignInClick)
        viewBinding.forgotPasswordText.setOnClickListener(::onForgotPasswordClick)
        viewBinding.signUpText.setOnClickListener(::onSignUpClick)
        viewBinding.signInButton.setOnClickListener(::onSignInClick)
    }

    private fun onFacebookSignInClick(view: View) {
        // The result of signIn is passed straight to signInWithFacebook. Because the work runs in
        // lifecycleScope, it is cancelled if the fragment is destroyed before it finishes.
        lifecycleScope.launchWhenCreated { viewModel.facebookAuth(facebookAuthServices.get().signIn(this@ProfileSignInFragment)) }
    }

    private fun onGoogleSignInClick(view: View) {
        // Same request code that onActivityResult checks for the Google sign-in result
        googleAuthServices.get().attach(WeakReference(requireActivity()), 123456776)
    }

    private fun onForgotPasswordClick(view: View) {
        viewModel.onBackPressed()
    }

    private fun onSignUpClick(view: View) {
        viewModel.goToSignUp()
    }

    private fun onSignInClick(view: View) {
        viewModel.startAuthBuLoginPass()
    }

    /**
     * Every emission reapplies the whole state, so no view keeps a stale look. For example,
     * signInError false puts the normal backgrounds back on both fields and hides the error text.
     */
    private fun render(signInScreenState: ProfileSignInScreenState) {
        viewBinding.signInButton.setEnabledWithAlpha(signInScreenState.signInEnabled)
        showError(signInScreenState.signInError)
        showLoading(signInScreenState.loading)
        viewBinding.linkText.setVisibilityState(signInScreenState.showFacebook)
        viewBinding.avatarImage.setVisibilityState(signInScreenState.showFacebook)
    }

    private fun showLoading(loading: Boolean) {
        viewBinding.progressBar.setVisibilityState(loading)
        // The progress bar and the form are always shown in opposite states, so the form cannot be
        // used while loading is true.
        viewBinding.scrollView.setVisibilityState(!loading)
    }

    private fun showError(error: Boolean) {
        // One flag drives the backgrounds of both input fields and the error label together, so an
        // error never marks just one field.
        val (backgroundResId, errorMessageVisibility) = if (error) {
            CommonR.drawable.auth_text_field_error_background to true
        } else {
            CommonR.drawable.auth_text_field_background to false
        }
        viewBinding.emailInput.setBackgroundResource(backgroundResId)
        viewBinding.emailInputActual.setBackgroundResource(backgroundResId)
        viewBinding.errorText.setVisibilityState(errorMessageVisibility)
    }

    private fun sideEffect(sideEffect: AuthScreenSideEffect) {
        when (sideEffect) {
            // Only the loading effect is handled here, and it hides the keyboard. All other side
            // effects are ignored by this fragment.
            AuthScreenSideEffect.AuthScreenLoadingEffect -> viewBinding.root.hideKeyboard()
            else -> Unit
        }
    }

    private fun setupBackButton() {
        // The back controls are shown only when arg_inner_mode is false; a missing key reads as
        // false, so the controls are shown.
        val isInnerMode = requireArguments().getBoolean("arg_inner_mode")
        viewBinding.dividerView.setVisibilityState(!isInnerMode)
        viewBinding.captionText.setVisibilityState(!isInnerMode)

        viewBinding.captionText.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) = viewModel.closeScreen()

    /**
     * Returns true, meaning consumed, only outside inner mode, after asking the view model to
     * close. With arg_inner_mode true, also skips closeScreen and not() turns true into false, so
     * the host handles the back press itself.
     */
    override fun handleBackPress(): Boolean =
        requireArguments().getBoolean("arg_inner_mode").also { isInnerMode ->
            if (!isInnerMode) {
                viewModel.closeScreen()
            }
        }.not()

    /**
     * Each create call takes fresh instances from the Providers, so nothing is shared between view
     * model instances through this factory.
     */
    class ViewModelFactory(
        private val authInteractor: Provider<AuthInteractor>,
        private val authValidatorInteractor: Provider<AuthValidatorInteractor>,
        private val stateReducer: Provider<SignInStateReducer>,
        private val appNavigator: Provider<NavigationRouter>,
        private val analyticsInteractor: Provider<AuthAnalyticsTracker>,
        private val profileTabNavigation: Provider<NavigationInnerApi>,
        private val checkShouldShowFacebookAuthInteractor: Provider<CheckShouldShowFacebookAuthInteractor>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any other requested class fails require with IllegalArgumentException.
            require(modelClass == ProfileSignInViewModel::class.java)
            val arguments = extras[DEFAULT_ARGS_KEY]
            // When the extras carry no default arguments, every flag falls back to false, which
            // matches the defaults of newInstance.
            val requiredAuth = arguments?.getBoolean("arg_required_auth") ?: false
            val isInnerMode = arguments?.getBoolean("arg_inner_mode") ?: false
            val onBoardingFlow = arguments?.getBoolean("arg_on_boarding_flow") ?: false
            return ProfileSignInViewModel(
                isFromLaunch = onBoardingFlow,
                isTabbed = isInnerMode,
                isTabAuth = requiredAuth,
                authInteractor = authInteractor.get(),
                authValidatorInteractor = authValidatorInteractor.get(),
                stateReducer = stateReducer.get(),
                profileTabNavigation = profileTabNavigation.get(),
                analyticsInteractor = analyticsInteractor.get(),
                appNavigator = appNavigator.get(),
                checkShouldShowFacebookAuthInteractor = checkShouldShowFacebookAuthInteractor.get()
            ) as T
        }
    }

    companion object {

        /**
         * These argument keys must match those read by setupBackButton, handleBackPress and
         * ViewModelFactory.create; a renamed key would silently read as false.
         */
        fun newInstance(
            innerMode: Boolean = false,
            requiredAuth: Boolean = false,
            onBoardingFlow: Boolean = false
        ): ProfileSignInFragment = ProfileSignInFragment().apply {
            arguments = bundleOf(
                "arg_inner_mode" to innerMode,
                "arg_required_auth" to requiredAuth,
                "arg_on_boarding_flow" to onBoardingFlow,
            )
        }
    }
}
