/*
 * Shows a list of languages and, after the user confirms in a dialog, saves the chosen locale and
 * restarts the app with it. onAttach must run first: it pulls ProfileDependencies from the
 * application, feeds them to ProfileComponentHolder and injects the fields that the lazily created
 * view model and its factory need. In onViewCreated, taps on a list item go to
 * viewModel.changeLanguage. The view model's states refill the list, and its side effects move the
 * flow from the confirmation dialog to the locale change and restart.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_delegates.presentation.adapter.LanguageAdapter
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.domain.createTwoButtonDialog
import com.valvorix.common.common_ui.presentation.extensions.restartAppWithLanguage
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.language.LanguageManager
import com.valvorix.feature.feature_profile.ProfileLayouts
import com.valvorix.feature.feature_profile.databinding.FragmentSelectLanguageBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.screen.language.state.SelectLanguageScreenState
import com.valvorix.feature.feature_profile.presentation.screen.language.view_model.SelectLanguageViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class SelectLanguageFragment : Fragment(ProfileLayouts.layoutLanguage), BackPressHandler {

    @Inject
    internal lateinit var languageSwitcher: LanguageManager

    @Inject
    internal lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * viewModels is lazy, so the injected factory is first read when viewModel is touched in
     * onViewCreated, after onAttach has injected it.
     */
    private val viewModel: SelectLanguageViewModel by viewModels(
        factoryProducer = { resolveViewModelFactory() },
    )

    private val binding by viewBinding(FragmentSelectLanguageBinding::bind)

    private fun resolveViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory.get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependencies are looked up in the application's provider map, keyed by their class
        val hostActivity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${ProfileDependencies::class.java} $this"
            )
        // The safe casts turn a missing interface, key or provider into null, so every such case
        // ends in the IllegalStateException below.
        val componentProvider = hostActivity.applicationContext as? DaggerComponentProvider
        val provider = componentProvider?.dependencies?.get(ProfileDependencies::class.java) as? Provider<*>
        val defaultDependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${ProfileDependencies::class.java} $hostActivity"
            )

        // Dependencies must be set before component() is called, or the component cannot be built
        // for injection.
        ProfileComponentHolder.init(defaultDependencies as ProfileDependencies)
        ProfileComponentHolder.getComponent().inject(this)
    }

    override fun onDestroy() {
        // Releases the holder's component when the fragment is destroyed, and a later onAttach
        // sets it up again.
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.setBackgroundColorRes(ColorIds.full)

        setupListeners()

        // The adapter is attached before observing, because renderState reaches it through a safe
        // cast and would drop the state if it were absent.
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = LanguageAdapter(viewModel::changeLanguage)

        viewModel.observe(viewLifecycleOwner, state = ::renderState, sideEffect = ::sideEffects)

    }

    private fun setupListeners() {
        binding.iconImage.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        viewModel.back()
    }

    private fun renderState(state: SelectLanguageScreenState) {
        (binding.listView.adapter as? LanguageAdapter)?.items = state.renderItems
    }

    private fun sideEffects(sideEffect: SelectLanguageSideEffect) {
        when (sideEffect) {
            is SelectLanguageSideEffect.ShowResetApplicationDialog -> {

                // Positive passes the pending language back to setLocale and negative reports a
                // refusal, while cancelling the dialog calls neither.
                requireContext().createTwoButtonDialog(
                    title = getString(StringResourceIds.select_language_restart_dialog_title),
                    text = getString(StringResourceIds.select_language_restart_dialog_text),
                    positiveAnswerListener = {
                        viewModel.setLocale(sideEffect.languageValue)
                    },
                    negativeAnswerListener = {
                        viewModel.restartDialogNegative()
                    },
                    cancelable = true,
                ).show()

                // Tells the view model the dialog is now on screen, right after show() and before
                // the user answers.
                viewModel.restartDialogShown()

            }

            is SelectLanguageSideEffect.RestartAppAndSetNewLocale -> {

                requireActivity().apply {
                    // The locale is stored through the LanguageManager first, and then the restart
                    // is started with the same locale under the "app_language" key.
                    languageSwitcher.setLocale(sideEffect.locale)
                    restartAppWithLanguage(
                        languageKey = "app_language",
                        locale = sideEffect.locale,
                    )
                }

            }
        }
    }

    /**
     * Returning true marks the press as consumed, and navigation is left to the view model, just
     * as for the back button.
     */
    override fun handleBackPress(): Boolean {
        viewModel.back()
        return true
    }

    companion object {
        fun create(): SelectLanguageFragment = SelectLanguageFragment()
    }

}
