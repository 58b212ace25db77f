/*
 * Hosts the onboarding pager in a ComposeView and ties it to OnboardingViewModel. The composition
 * renders the view model's state and routes each page callback to it. Side effects come back
 * through a collector started in onViewCreated, and scroll requests cross into the composition
 * through scrollRequests. Google and Facebook sign-in run through injected auth sources, and their
 * results are handed to the view model. Injection in onAttach must come before anything touches
 * viewModel, and the component is released in onDestroy.
 */
package com.valvorix.features.onboarding.presentation.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.adapty.ui.AdaptyUI
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler
import com.valvorix.features.onboarding.di.OnboardingComponentHolder
import com.valvorix.features.onboarding.di.OnboardingDependencies
import com.valvorix.features.onboarding.presentation.screen.compose.OnboardingScreenView
import com.valvorix.features.onboarding.presentation.screen.side_effect.OnboardingSideEffect
import com.valvorix.features.onboarding.presentation.screen.view_model.OnboardingViewModel
import com.valvorix.features.onboarding.presentation.screen.view_model.OnboardingViewModelFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import java.lang.ref.WeakReference
import javax.inject.Provider

/** The onboarding pager: sign-in, push notifications and the paywall; its end starts the session. */
class OnboardingFragment : Fragment() {

    /**
     * Resolved only when the viewModels lambda first runs, after onAttach has injected this field.
     * Reading viewModel before injection throws, because the lateinit is still unset.
     */
    lateinit var factoryCreator: dagger.Lazy<OnboardingViewModelFactory>

    lateinit var googleAuthServices: GoogleSignInHandler

    lateinit var facebookAuthServices: FacebookAuthSource

    private val viewModel: OnboardingViewModel by viewModels { factoryCreator.get() }

    /**
     * Carries page indexes from the side-effect collector to the LaunchedEffect that animates the
     * pager. With one buffer slot, tryEmit never suspends. A request that arrives while another is
     * still waiting is dropped, and one sent while no composition collects is lost.
     */
    private val scrollRequests = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    override fun onAttach(context: Context) {
        // Each safe cast turns a missing provider, a missing map entry or a wrong type into null,
        // which ends in the IllegalStateException. Injection runs before super.onAttach so the
        // lateinit fields are set for every later step.
        val dependencies = ((context.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(OnboardingDependencies::class.java) as? Provider<*>)?.get() as? OnboardingDependencies
            ?: throw IllegalStateException("Can not find component dependencies for ${OnboardingDependencies::class.java} $context")
        OnboardingComponentHolder.init(dependencies)
        OnboardingComponentHolder.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        createFragmentComposeView {
            val state by viewModel.collectAsState()
            // The count follows the state this composition passes down (the pager's keys read it).
            val pages = state.pages
            // pageCount reads the pages captured by this composition, so the pager grows as the
            // view model adds pages.
            val pagerState = rememberPagerState(pageCount = { pages.size })
            // Keyed on pagerState, so one collector survives recompositions. While
            // animateScrollToPage suspends, a further request can be dropped.
            LaunchedEffect(pagerState) { scrollRequests.collect { pagerState.animateScrollToPage(it) } }
            // Restarts on each change of currentPage, including page 0 on the first composition,
            // so the view model hears every page the pager lands on.
            LaunchedEffect(pagerState.currentPage) { viewModel.onPageSelected(pagerState.currentPage) }
            // A paywall Close counts as a skip, and OpenUrl goes to the view model; any other
            // paywall action is ignored. onPurchaseFailed drops its first argument.
            OnboardingScreenView(
                state = state,
                pagerState = pagerState,
                onAuthorizeClick = { viewModel.onAuthorizeClick() },
                onSkipPageClick = { viewModel.onSkipClick() },
                onPushEnableClick = { viewModel.onPushEnableClick() },
                onGoogleAuthClick = ::onGoogleAuthClick,
                onFacebookAuthClick = ::onFacebookAuthClick,
                onLoginPageShown = { viewModel.onLoginPageShown() },
                onNotificationPageShown = { viewModel.onNotificationPageShown() },
                onPaywallPageShown = { viewModel.onPaywallPageShown() },
                onPaywallActionPerform = { action ->
                    when (action) {
                        is AdaptyUI.Action.Close -> viewModel.onSkipClick()
                        is AdaptyUI.Action.OpenUrl -> viewModel.onOpenUrl(action.url)
                        else -> {}
                    }
                },
                onSubscriptionPurchaseSuccess = { profileId, product -> viewModel.onSubscriptionPurchaseSuccess(profileId, product) },
                onProductSelected = { viewModel.onProductSelected(it) },
                onSubscriptionClick = { viewModel.onSubscriptionClick(it) },
                onPurchaseFailed = { _, product -> viewModel.onPurchaseFailed(product) },
                onErrorRendering = { viewModel.onErrorRendering() },
            )
        }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Onboarding owns the whole window, as the paywall does: the bottom bar stays hidden.
        (activity as? BottomNavigationControl)?.hideNavigation(this)
        // Runs in the view lifecycle scope, so collection stops with the view and starts again for
        // a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.container.sideEffectFlow.collect { sideEffect ->
                when (sideEffect) {
                    is OnboardingSideEffect.ScrollToPosition -> scrollRequests.tryEmit(sideEffect.index)
                    is OnboardingSideEffect.ShowAuthError ->
                        Toast.makeText(requireContext(), StringResourceIds.authErrorUnknown, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenInFocus()
    }

    /**
     * Undoes the hideNavigation from onViewCreated, so the bottom bar returns even when only the
     * view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? BottomNavigationControl)?.showNavigation(this)
        viewModel.onDestroyView()
    }

    override fun onDestroy() {
        facebookAuthServices.destroy()
        googleAuthServices.destroy()
        OnboardingComponentHolder.release()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook source receives every result. Only GOOGLE_SIGN_IN_REQUEST results go to the
        // Google handler, which runs in the fragment's lifecycleScope, not the view's.
        facebookAuthServices.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            lifecycleScope.launch {
                viewModel.googleAuth(googleAuthServices.handleSignInResult(data))
            }
        }
    }

    /**
     * The analytics event goes first. attach gets the activity through a weak reference along with
     * the request code that onActivityResult matches.
     */
    private fun onGoogleAuthClick() {
        viewModel.authGoogleEvent()
        googleAuthServices.attach(WeakReference(requireActivity()), GOOGLE_SIGN_IN_REQUEST)
    }

    /**
     * signIn suspends in the fragment's lifecycleScope, and its result goes straight to
     * facebookAuth; destroying the fragment cancels the wait.
     */
    private fun onFacebookAuthClick() {
        viewModel.authFacebookEvent()
        lifecycleScope.launch {
            viewModel.facebookAuth(facebookAuthServices.signIn(this@OnboardingFragment))
        }
    }

    companion object {
        private const val GOOGLE_SIGN_IN_REQUEST = 123456776

        fun newInstance() = OnboardingFragment()
    }
}
