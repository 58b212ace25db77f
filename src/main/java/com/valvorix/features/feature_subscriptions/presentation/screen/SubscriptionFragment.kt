/*
 * Shows a subscription paywall built in Compose and links it to SubscriptionViewModel. In onAttach
 * it finds the dependencies in the application's map, starts the component holder and injects the
 * view model factory. The view is created next: screen callbacks and paywall actions are passed to
 * the view model, and state flows back into the screen. The bottom navigation is hidden from
 * onViewCreated until onDestroyView, and the component holder is reset in onDestroy.
 */
package com.valvorix.features.feature_subscriptions.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.adapty.ui.AdaptyUI
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.feature_subscriptions.di.SubscriptionComponentHolder
import com.valvorix.features.feature_subscriptions.di.SubscriptionDependencies
import com.valvorix.features.feature_subscriptions.presentation.compose.SubscriptionScreen
import com.valvorix.features.feature_subscriptions.presentation.screen.view_model.SubscriptionViewModel
import com.valvorix.features.feature_subscriptions.presentation.screen.view_model.SubscriptionViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import org.orbitmvi.orbit.compose.collectAsState
import javax.inject.Inject
import javax.inject.Provider

class SubscriptionFragment : Fragment(), BackPressHandler {

    @Inject
    lateinit var viewModelFactory: SubscriptionViewModelFactory

    /**
     * The view model is created the first time it is used, and the factory is read at that moment.
     * Any use before injection in onAttach would fail on the uninitialized lateinit field.
     */
    private val viewModel: SubscriptionViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the fragment is not attached to an activity, this throws a NullPointerException
        // naming the dependencies class.
        val hostActivity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                        "${SubscriptionDependencies::class.java} $this"
            )
        // Dependencies are looked up in the map exposed by the application
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(SubscriptionDependencies::class.java) as? Provider<*>
        // A missing provider, a null result from it, or a value that is not a ModuleInjector all
        // lead to the IllegalStateException below.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for " +
                        "${SubscriptionDependencies::class.java} $hostActivity"
            )
        // The holder is set up before the component is requested. This cast throws a
        // ClassCastException if the injector is not a SubscriptionDependencies.
        SubscriptionComponentHolder.init(dependencies as SubscriptionDependencies)
        // Injection fills viewModelFactory, which the viewModels delegate needs.
        SubscriptionComponentHolder.getComponent().inject(this)
    }

    override fun onDestroy() {
        // The holder is reset before super so the component does not outlive this fragment.
        SubscriptionComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shows the navigation again, which undoes the hide done in onViewCreated.
        unregisterListener()
        viewModel.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView = createFragmentComposeView {
        // Each new state emitted by the view model recomposes SubscriptionScreen.
        val state by viewModel.collectAsState()
        SubscriptionScreen(
            state = state,
            fetchPurchasableProducts = { viewModel.loadSubscriptionProducts() },
            onCloseClick = { viewModel.onBackClick() },
            onAdaptyAction = { action -> handleAdaptyAction(action) },
            onPurchaseSuccess = { profileId, product ->
                viewModel.onSubscriptionPurchaseSuccess(profileId, product)
            },
            onSubscriptionProductSelected = { product ->
                viewModel.onProductSelected(product)
            },
            onLoginClick = { product ->
                viewModel.onSubscriptionClick(product)
            },
            onPurchaseError = { _, product ->
                viewModel.onPurchaseFailed(product)
            },
            onErrorRendering = { viewModel.onErrorRendering() }
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The fragment passes itself as the caller. If the activity is not a BottomNavigationControl,
     * nothing happens.
     */
    private fun registerListener() {
        (activity as? BottomNavigationControl)?.hideNavigation(this)
    }

    private fun unregisterListener() {
        (activity as? BottomNavigationControl)?.showNavigation(this)
    }

    /**
     * Only Close and OpenUrl are handled. Every other paywall action is ignored.
     */
    private fun handleAdaptyAction(action: AdaptyUI.Action) {
        when (action) {
            is AdaptyUI.Action.Close -> {
                viewModel.onBackClick()
            }

            is AdaptyUI.Action.OpenUrl -> {
                viewModel.onOpenUrl(
                    url = action.url
                )
            }

            else -> {}
        }
    }

    companion object {

        /**
         * The placement id is stored in the arguments under SUBSCRIPTION_TYPE_TAG so that it is
         * kept with the fragment's arguments.
         */
        fun newInstance(placementId: String) = SubscriptionFragment().apply {
            arguments = Bundle().apply {
                putString(SUBSCRIPTION_TYPE_TAG, placementId)
            }
        }

        private const val SUBSCRIPTION_TYPE_TAG = "arg_screen_type"

    }

    /**
     * This always returns true, so the host treats back as handled, and the view model decides
     * what happens next.
     */
    override fun handleBackPress(): Boolean {
        viewModel.onBackClick()
        return true
    }

}
