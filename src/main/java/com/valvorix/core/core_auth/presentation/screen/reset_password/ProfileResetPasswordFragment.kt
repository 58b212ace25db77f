/*
 * Runs the reset-password screen: the user types an email, the button asks the view model to reset
 * the password, and a snackbar then leads to sign-in. Dependencies are injected in onAttach. This
 * must happen before viewModel is first used, because the lazy viewModels delegate takes its
 * factory from the injected field. State updates set the button's enabled look and the email
 * field's error styling. Side effects either hide the keyboard or show the snackbar. Inner mode,
 * read from the arguments, hides the back controls and leaves back presses to the caller.
 */
package com.valvorix.core.core_auth.presentation.screen.reset_password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboard
import com.valvorix.common.common_ui.presentation.extensions.setEnabledWithAlpha
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.SimpleTextWatcher
import com.valvorix.core.core_auth.AuthLayouts
import com.valvorix.core.core_auth.databinding.AuthFormBinding
import com.valvorix.core.core_auth.di.AuthComponent
import com.valvorix.core.core_auth.presentation.screen.AuthScreenSideEffect
import dagger.Lazy
import javax.inject.Inject
import org.orbitmvi.orbit.viewmodel.observe

class ProfileResetPasswordFragment : Fragment(AuthLayouts.authFormLayout),
    BackPressHandler {

    companion object {
        /**
         * The flags go into the arguments bundle rather than fields, so they survive when the
         * system re-creates the fragment.
         */
        internal fun newInstance(isInnerMode: Boolean, logoutOnSuccess: Boolean): ProfileResetPasswordFragment {
            val fragment = ProfileResetPasswordFragment()
            fragment.arguments = bundleOf(
                "arg_inner_mode" to isInnerMode,
                "arg_logout_on_success" to logoutOnSuccess
            )
            return fragment
        }
    }

    /**
     * Lazy puts off building the factory until provideFactory calls get, which first happens when
     * the viewModels delegate is used.
     */
    @Inject
    internal lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    private val viewBinding: AuthFormBinding by viewBinding(AuthFormBinding::bind)

    /**
     * Read from the bundle on every access. requireArguments throws if no arguments were set, and
     * a missing key reads as false.
     */
    private val isInnerMode: Boolean
        get() = requireArguments().getBoolean("arg_inner_mode")

    private val viewModel: ProfileResetPasswordViewModel by viewModels {
        provideFactory()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factoryCreator is set before anything later
        // touches viewModel.
        AuthComponent.INSTANCE.injectResetPasswordFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(ColorIds.screenBackground)
        setupListeners()
        setupBackNavigation()
        // Observation is tied to viewLifecycleOwner, so render and sideEffect stop when the view
        // is destroyed, even if the fragment itself lives on.
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
    }

    /**
     * Outside inner mode, this tells the view model to go back and returns true to mark the press
     * as handled. In inner mode it returns false, leaving the press to the caller.
     */
    override fun handleBackPress(): Boolean {
        if (!isInnerMode) {
            viewModel.goBack()
        }
        return !isInnerMode
    }

    private fun provideFactory(): ViewModelProvider.Factory = factoryCreator.get()

    private fun render(state: ProfileResetPasswordScreenState) {
        viewBinding.submitButton.setEnabledWithAlpha(state.resetPasswordEnabled)
        setErrorState(state.resetPasswordError)
    }

    private fun sideEffect(sideEffect: AuthScreenSideEffect) {
        when (sideEffect) {
            AuthScreenSideEffect.AuthScreenLoadingEffect -> {
                viewBinding.root.hideKeyboard()
            }
            AuthScreenSideEffect.AuthScreenSuccessEffect -> showSnackbar()
            else -> Unit
        }
    }

    private fun showSnackbar() {
        // Navigation to sign-in waits until the snackbar is dismissed for any reason, such as a
        // timeout or a swipe, so the message is shown first.
        Snackbar.make(viewBinding.root, StringResourceIds.resetPasswordSnackbarText, Snackbar.LENGTH_SHORT).addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                viewModel.goToSignIn()
            }
        }).show()
    }

    private fun setupBackNavigation() {
        // Outside inner mode, the on-screen back arrow and its label are shown, matching
        // handleBackPress.
        viewBinding.dividerView.setVisibilityState(!isInnerMode)
        viewBinding.captionText.setVisibilityState(!isInnerMode)
        viewBinding.captionText.setOnClickListener { goBack(it) }
    }

    private fun goBack(view: View) {
        // The back label uses the activity's back dispatch, the same path the system back button
        // takes, instead of calling the view model directly.
        requireActivity().onBackPressed()
    }

    private fun setupListeners() {
        viewBinding.emailInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(text: Editable) {
                // Leading and trailing spaces are removed before the view model receives the
                // email.
                viewModel.emailChanged(text.toString().trim())
            }
        })

        viewBinding.footerText.setOnClickListener { onSubmitClick(it) }

        viewBinding.submitButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onSubmitClick(view: View) {
        viewModel.goToSignIn()
    }

    private fun onConfirmClick(view: View) {
        viewModel.resetPassword()
    }

    private fun setErrorState(error: Boolean) {
        // When error is true, the field gets the error background and the error text is shown.
        // When false, the field gets the normal background and the text is hidden.
        val (backgroundRes, isTextVisible) = if (error) {
            AppCompatResources.getDrawable(
                requireContext(),
                DrawableIds.inputErrorBackground
            ) to true
        } else {
            AppCompatResources.getDrawable(
                requireContext(),
                DrawableIds.inputBackground
            ) to false
        }
        viewBinding.emailInput.background = backgroundRes

        viewBinding.subtitleText.setVisibilityState(isTextVisible)
    }
}
