/*
 * Shows the rules page in a WebView whose URL arrives as a view-model side effect, and switches
 * loading views from the view-model's state. On attach it builds the profile component from the
 * application's dependency map and injects the view-model factory and router. It releases that
 * component on destroy. Back presses and taps on the error text both lead to the search screen.
 * Injection has to run before the view model is first read, and onAttach runs before
 * onViewCreated.
 */
package com.valvorix.feature.feature_profile.presentation.screen.rules

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.ProfileLayouts
import com.valvorix.feature.feature_profile.databinding.FragmentRulesBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.screen.rules.state.RulesState
import com.valvorix.feature.feature_profile.presentation.screen.rules.view_model.RulesViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class RulesFragment : Fragment(ProfileLayouts.fragment_rules),
    BackPressHandler {

    companion object {
        fun newInstance(): RulesFragment = RulesFragment()
    }

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var appNavigator: NavigationRouter

    private val viewBinding: FragmentRulesBinding by viewBinding(FragmentRulesBinding::bind)
    /**
     * The delegate creates the view model on first access, in onViewCreated, so the injected
     * factory is already set by then.
     */
    private val viewModel: RulesViewModel by viewModels { viewModelFactory.get() }

    // Fragment lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        createComponent()
    }

    private fun createComponent() {
        val holder = ProfileComponentHolder
        // With no host activity there is nothing to reach the application from, so this fails with
        // a NullPointerException.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                "${ProfileDependencies::class.java} $this"
        )
        // Dependencies are provided by the application through its dependency map
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ProfileDependencies::class.java) as? Provider<*>
        // The map entry must be a Provider whose instance implements ModuleInjector. A missing
        // entry, or an application that is not a DaggerComponentProvider, gives null and ends in
        // the IllegalStateException below. An instance of another type throws ClassCastException
        // here.
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            // The holder is initialised before get() is called, and inject then fills the two
            // lateinit fields.
            holder.init(dependencies as ProfileDependencies)
            holder.getComponent().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for " +
                "${ProfileDependencies::class.java} $activity"
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.background)

        // JavaScript is enabled before any OpenUrl side effect loads a page.
        viewBinding.webView.setupWebView()
        viewBinding.errorText.setOnClickListener {
            appNavigator.goBack()
        }

        // Observation is tied to the view's lifecycle, so renderState and sideEffects run only
        // while the binding's views exist.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::renderState,
            sideEffect = ::sideEffects
        )
    }

    override fun onDestroy() {
        // This pairs with the init in createComponent: each attach builds the component again, and
        // each destroy releases it.
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    // BackPressHandler
    override fun handleBackPress(): Boolean {
        appNavigator.goBack()
        // Every back press goes to search and reports true.
        return true
    }

    // Initialization
    private fun WebView.setupWebView() {
        settings.javaScriptEnabled = true
    }

    // State rendering
    private fun renderState(state: RulesState) = with(viewBinding) {
        // NONE shows progressContainer and hides loadingBar, LOADING does the reverse, and ERROR
        // hides both.
        when (state.loadState) {
            LoadUIStateType.NONE -> {
                progressContainer.visibility = View.VISIBLE
                loadingBar.visibility = View.GONE
            }

            LoadUIStateType.LOADING -> {
                progressContainer.visibility = View.GONE
                loadingBar.visibility = View.VISIBLE
            }

            LoadUIStateType.ERROR -> {
                progressContainer.visibility = View.GONE
                loadingBar.visibility = View.GONE
            }
        }
    }

    // Side effect rendering
    private fun sideEffects(
        sideEffect: RulesSideEffect
    ): Unit = when (sideEffect) {
        is RulesSideEffect.OpenUrl -> {
            // Every OpenUrl effect loads into the same WebView and replaces whatever page it
            // showed.
            viewBinding.webView.loadUrl(sideEffect.url)
        }
    }
}
