/*
 * Shows a settings screen whose switches and buttons pass each user action to
 * HiddenSettingsViewModel, and redraws the widgets from every state the view model emits. In
 * onAttach the fragment takes ProfileDependencies from the application, starts
 * ProfileComponentHolder and receives a factory. The view model is built lazily from that factory
 * on first use, so injection has to finish before any listener or observer touches it.
 * onViewCreated binds the listeners, then subscribes to state and to one-off side effects
 * (restart, toasts) through viewLifecycleOwner. onDestroy resets the component holder.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.restartApp
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.feature.feature_profile.ProfileLayouts
import com.valvorix.feature.feature_profile.databinding.FragmentHiddenSettingsBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class HiddenSettingsFragment : Fragment(ProfileLayouts.fragmentHiddenSettings), BackPressHandler {

    /**
     * Binds against the layout passed to the Fragment constructor.
     */
    private val viewBinding by viewBinding(FragmentHiddenSettingsBinding::bind)

    /**
     * Wrapped in dagger Lazy, so the factory is built only when the viewModels lambda first calls
     * get().
     */
    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    companion object {
        fun newInstance(): HiddenSettingsFragment = HiddenSettingsFragment()
    }

    private fun bindListeners() {
        viewBinding.label.setOnClickListener {
            viewModel.goBack()
        }
        // Turning the switch on only shows the input and the apply button, and nothing is sent
        // until apply is tapped. Turning it off hides both and resets the environment.
        viewBinding.switchCustomBaseUrl.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.baseUrlInput.visibility = if (isChecked) View.VISIBLE else View.GONE
            viewBinding.applyBaseUrl.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (!isChecked) {
                viewModel.resetEnvToDefault()
            }
        }
        viewBinding.applyBaseUrl.setOnClickListener { view ->
            val env = viewBinding.baseUrlInput.text.toString().trim()
            viewModel.setCustomEnv(env)
            // Blocks repeated taps for a short while
            view.isEnabled = false
            val enableView = Runnable { view.isEnabled = true }
            view.postDelayed(enableView, 500L)
            // Removing the pending runnable on detach stops it from touching the view after the
            // view leaves the window.
            view.doOnDetach { view.removeCallbacks(enableView) }
        }
        viewBinding.secondaryButton.setOnClickListener {
            viewModel.copyPushToken()
        }
        viewBinding.switchAd.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAdEnabled(isChecked)
        }
        viewBinding.switchNetworkMonitor.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setNetworkMonitorChecked(isChecked)
        }
        viewBinding.switchLogServer.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setLogServerChecked(isChecked)
        }
        viewBinding.switchFirebaseTestApp.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setFirebaseTestAppChecked(isChecked)
        }
        viewBinding.switchFakePremium.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setFakePremiumChecked(isChecked)
        }
    }

    private fun showToast(
        stringId: Int,
    ) {
        Toast.makeText(
            requireContext(),
            stringId,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onSideEffect(
        effect: HiddenSettingsSideEffect,
    ) {
        // The when covers each HiddenSettingsSideEffect case. RestartApp restarts through the
        // activity, and the other cases show a short toast with a fixed string.
        when (effect) {
            HiddenSettingsSideEffect.RestartApp -> requireActivity().restartApp()
            HiddenSettingsSideEffect.TokenCopied -> {
                showToast(
                    StringResourceIds.tokenCopied
                )
            }

            HiddenSettingsSideEffect.UrlApplied -> {
                showToast(
                    StringResourceIds.urlApplied
                )
            }

            HiddenSettingsSideEffect.UrlInvalid -> {
                showToast(
                    StringResourceIds.urlInvalid
                )
            }
        }
    }

    private fun renderState(
        state: HiddenSettingsState,
    ) {
        // The Firebase switch is hidden when it is unsupported, but its checked value is still set
        // from state below.
        viewBinding.switchFirebaseTestApp.isVisible = state.firebaseTestAppSupported
        viewBinding.switchCustomBaseUrl.isChecked = state.customUrlEnabled
        // Replaces whatever is in the input with the state value on every emission.
        viewBinding.baseUrlInput.setText(state.customBaseUrl)
        viewBinding.switchAd.isChecked = state.isAdEnabled
        viewBinding.switchNetworkMonitor.isChecked = state.isNetworkMonitorEnabled
        viewBinding.switchLogServer.isChecked = state.isLogServerEnabled
        viewBinding.switchFirebaseTestApp.isChecked = state.firebaseTestAppEnabled
        viewBinding.switchFakePremium.isChecked = state.fakePremiumEnabled
    }

    /**
     * Always returns true, which consumes the back press. Navigation is left to goBack, the same
     * call made by tapping the label.
     */
    override fun handleBackPress(): Boolean {
        viewModel.goBack()
        return true
    }

    private val viewModel: HiddenSettingsViewModel by viewModels {
        factoryCreator.get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a live activity the application context can't be reached, so the dependency
        // lookup can't even start.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${ProfileDependencies::class.java} $this"
        )
        // Dependencies are provided by the application through a map of providers
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ProfileDependencies::class.java) as? Provider<*>
        // A missing map entry, a missing provider or a null result all lead to the
        // IllegalStateException below.
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            // init must come before get(), which the inject call on the next line relies on.
            ProfileComponentHolder.init(dependencies as ProfileDependencies)
            ProfileComponentHolder.getComponent().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${ProfileDependencies::class.java} $activity"
        )
    }

    override fun onDestroy() {
        // The holder is cleared when the fragment is destroyed, so the next onAttach starts it
        // again from fresh dependencies.
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before observing starts.
        bindListeners()
        viewModel.observe(
            viewLifecycleOwner,
            state = ::renderState,
            sideEffect = ::onSideEffect
        )
    }
}
