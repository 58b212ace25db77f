/*
 * Runs the sign-up screen: on attach it pulls the auth dependencies from the application,
 * initializes the auth component and injects itself, and its ViewModel is then built by the nested
 * factory from the fragment's arguments. Text edits and clicks are forwarded to the ViewModel, and
 * the state and one-off side effects it emits are drawn back through the orbit observe call
 * started in onViewCreated. Facebook and Google sign-in go through injected handlers, whose tokens
 * reach the ViewModel from a coroutine or from onActivityResult. The three boolean arguments
 * written by newInstance drive the back button, back-press handling and the ViewModel's flags.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_up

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
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboard
import com.valvorix.common.common_ui.presentation.extensions.setEnabledWithAlpha
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.SimpleTextWatcher
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_auth.AuthLayouts
import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource
import com.valvorix.core.core_auth.databinding.AuthExtendedBinding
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
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

/**
* Класс фрагмента экрана регистрации.
*/
class ProfileSignUpFragment : Fragment(AuthLayouts.authExtendedLayout), BackPressHandler {

    /**
     * Only read when the viewModel delegate first creates the ViewModel, which happens after
     * onAttach has injected this field.
     */
    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    override fun onAttach(context: Context) {
        // Dependency lookup needs a live activity; with none, attaching fails at once with this
        // exception rather than later on an uninjected field.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component " + "dependencies for " +
                    AuthDependencies::class.java + " " + this
        )
        // The application context must implement DaggerComponentProvider, and its map must hold a
        // Provider under the AuthDependencies class; a failed safe cast or a missing entry leaves
        // null and falls through to error().
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(AuthDependencies::class.java) as? Provider<*>
        // A non-null object that is not BaseDependencies throws ClassCastException here instead of
        // reaching the else branch.
        val dependencies = dependenciesProvider?.get() as BaseDependencies?
        if (dependencies != null) {
            // initialize is called before INSTANCE is read, and injection runs before
            // super.onAttach, so every @Inject field is set before any lifecycle code uses it.
            AuthComponent.initialize(dependencies as AuthDependencies)
            AuthComponent.INSTANCE.injectSignUpFragment(this)
            super.onAttach(context)
        } else {
            error(
                "Can not find component " + "dependencies for " +
                        AuthDependencies::class.java + " " + activity
            )
        }
    }

    /**
     * Created lazily on first access; the factory receives this fragment's arguments through
     * CreationExtras under DEFAULT_ARGS_KEY.
     */
    private val viewModel: ProfileSignUpViewModel by viewModels {
        factoryCreator.get()
    }

    @Inject
    lateinit var googleAuthServices: Lazy<GoogleSignInHandler>

    @Inject
    lateinit var facebookAuthServices: Lazy<FacebookAuthSource>

    private val viewBinding by viewBinding(AuthExtendedBinding::bind)

    private fun initListeners() {
        // Every edit is trimmed before it is sent, so leading or trailing spaces never reach the
        // ViewModel; nameInput feeds emailChanged.
        viewBinding.nameInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(text: Editable) {
                val email = text.toString().trim()
                viewModel.emailChanged(email)
            }
        })

        // emailInput feeds passwordChanged and passwordInput feeds passwordRepeatChanged, each
        // with the same trimming.
        viewBinding.emailInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(text: Editable) {
                val password = text.toString().trim()
                viewModel.passwordChanged(password)
            }
        })

        viewBinding.passwordInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(text: Editable) {
                val password = text.toString().trim()
                viewModel.passwordRepeatChanged(password)
            }
        })

        viewBinding.helpText.setOnClickListener { onFacebookClick(it) }
        viewBinding.privacyText.setOnClickListener { onGoogleClick(it) }
        viewBinding.linkText.setOnClickListener { onEmailClick(it) }
        viewBinding.submitButton.setOnClickListener { onSubmitClick(it) }
        viewBinding.subtitleText.setOnClickListener { onRegisterClick(it) }
    }

    private fun onFacebookClick(view: View) {
        // The coroutine belongs to the fragment's lifecycle, so it is cancelled if the fragment is
        // destroyed before signIn returns, and the ViewModel then gets no token.
        lifecycleScope.launch {
            val token = facebookAuthServices.get().signIn(this@ProfileSignUpFragment)
            viewModel.facebookAuth(token)
        }
    }

    /**
     * The result is not returned here; it arrives later in onActivityResult, and the activity is
     * passed inside a WeakReference so the handler holds it only weakly.
     */
    private fun onGoogleClick(view: View) {
        // Request code for the Google sign-in result, handled in onActivityResult
        googleAuthServices.get().attach(
            WeakReference(requireActivity()),
            123456776,
        )
    }

    private fun onEmailClick(view: View) {
        viewModel.onBackClicked()
    }

    private fun onSubmitClick(view: View) {
        viewModel.startAuthByLoginPass()
    }

    private fun onRegisterClick(view: View) {
        viewModel.onTermsClicked()
    }

    /**
     * Facebook visibility controls both helpText and avatarImage together, and the submit button's
     * enabled state follows signUpEnabled on every state emission.
     */
    private fun render(signUpScreenState: ProfileSignUpScreenState) {
        viewBinding.submitButton.setEnabledWithAlpha(signUpScreenState.signUpEnabled)
        setLoading(signUpScreenState.loading)
        viewBinding.run {
            helpText.setVisibilityState(isVisible = signUpScreenState.showFacebook)
            avatarImage.setVisibilityState(isVisible = signUpScreenState.showFacebook)
        }
    }

    /**
     * Progress bar and scroll view are always shown in opposite states, so form content is hidden
     * while loading.
     */
    private fun setLoading(loading: Boolean) {
        viewBinding.progressBar.setVisibilityState(isVisible = loading)
        viewBinding.scrollView.setVisibilityState(isVisible = !loading)
    }

    private fun showMessage(message: String) {
        Snackbar.make(viewBinding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun sideEffect(sideEffect: AuthScreenSideEffect) {
        when (sideEffect) {
            // A loading effect only hides the keyboard; effects not listed fall to else and are
            // ignored.
            AuthScreenSideEffect.AuthScreenLoadingEffect -> viewBinding.root.hideKeyboard()
            AuthScreenSideEffect.AuthScreenErrorEffect -> showMessage(getString(StringResourceIds.error_message))
            AuthScreenSideEffect.AuthScreenInfoEffect -> showMessage(getString(StringResourceIds.info_message))
            else -> Unit
        }
    }

    private fun initBackButton() {
        // Same key as written by newInstance; if it is absent getBoolean returns false, so the
        // divider and caption are shown.
        val innerMode = requireArguments().getBoolean("arg_inner_mode")
        viewBinding.run {
            dividerView.setVisibilityState(isVisible = !innerMode)
            captionText.setVisibilityState(isVisible = !innerMode)
        }
        viewBinding.captionText.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        viewModel.onHelpClicked()
    }

    override fun handleBackPress(): Boolean {
        // Outside inner mode the press is consumed (returns true) after calling onHelpClicked; in
        // inner mode it returns false and leaves the press to the host. Example: arg_inner_mode
        // false gives it = false, onHelpClicked runs, result true.
        return !requireArguments().getBoolean("arg_inner_mode").also {
            if (!it) {
                viewModel.onHelpClicked()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook handler sees every activity result, whatever its request code, before the
        // Google branch is checked.
        facebookAuthServices.get().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Must equal the code passed to attach in onGoogleClick; any other code skips Google
            // handling. canceled is true only for Activity.RESULT_CANCELED, and it is passed
            // alongside the token.
            123456776 -> {
                lifecycleScope.launch {
                    val token = googleAuthServices.get().handleSignInResult(data)
                    viewModel.googleAuth(
                        authToken = token,
                        canceled = resultCode == Activity.RESULT_CANCELED,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Both handlers are released before the fragment finishes destroying.
        facebookAuthServices.get().destroy()
        googleAuthServices.get().destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.signScreenShown()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(ColorIds.screen_background)
        initListeners()
        initBackButton()
        viewModel.signScreenShown()
        // Observation is bound to viewLifecycleOwner, so render and sideEffect stop with the view
        // rather than with the fragment.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::render,
            sideEffect = ::sideEffect,
        )
    }

    companion object {

        /**
         * The keys written here must match those read by initBackButton, handleBackPress and
         * ViewModelFactory; every flag defaults to false.
         */
        fun newInstance(
            innerMode: Boolean = false,
            requiredAuth: Boolean = false,
            onboardingFlow: Boolean = false,
        ): ProfileSignUpFragment {
            return ProfileSignUpFragment().apply {
                arguments = bundleOf(
                    "arg_inner_mode" to innerMode,
                    "arg_required_auth" to requiredAuth,
                    "arg_onboarding_flow" to onboardingFlow,
                )
            }
        }
    }

    /**
     * Each dependency is a Provider and is resolved only when create runs, not when the factory is
     * built.
     */
    class ViewModelFactory(
        private val authInteractor: Provider<AuthInteractor>,
        private val authValidatorInteractor: Provider<AuthValidatorInteractor>,
        private val stateReducer: Provider<SignUpStateReducer>,
        private val appNavigator: Provider<NavigationRouter>,
        private val profileTabNavigation: Provider<NavigationInnerApi>,
        private val analyticsInteractor: Provider<AuthAnalyticsTracker>,
        private val checkShouldShowFacebookAuthInteractor: Provider<CheckShouldShowFacebookAuthInteractor>,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras,
        ): T {
            // Any other ViewModel class fails with IllegalArgumentException.
            require(modelClass == ProfileSignUpViewModel::class.java)
            // With no bundle, all three flags become false. arg_onboarding_flow maps to
            // isFacebookEnabled, arg_inner_mode to isFromTab and arg_required_auth to isLoginFlow.
            val bundle = extras[DEFAULT_ARGS_KEY]
            val requiredAuth = bundle?.getBoolean("arg_required_auth") ?: false
            val innerMode = bundle?.getBoolean("arg_inner_mode") ?: false
            val onboardingMode = bundle?.getBoolean("arg_onboarding_flow") ?: false

            // The unchecked cast matches T because the require above has already restricted
            // modelClass to ProfileSignUpViewModel.
            @Suppress("UNCHECKED_CAST")
            return ProfileSignUpViewModel(
                isFacebookEnabled = onboardingMode,
                isFromTab = innerMode,
                isLoginFlow = requiredAuth,
                profileTabNavigation = profileTabNavigation.get(),
                authInteractor = authInteractor.get(),
                authValidatorInteractor = authValidatorInteractor.get(),
                stateReducer = stateReducer.get(),
                appNavigator = appNavigator.get(),
                analyticsInteractor = analyticsInteractor.get(),
                checkShouldShowFacebookAuthInteractor = checkShouldShowFacebookAuthInteractor.get(),
            ) as T
        }
    }
}
