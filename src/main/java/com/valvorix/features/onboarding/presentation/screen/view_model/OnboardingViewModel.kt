/*
 * Drives the onboarding pager on an Orbit MVI container: state lives in OnboardingState and
 * changes only through OnboardingStateReducer inside reduce blocks, while pager moves reach the
 * view as OnboardingSideEffect values. On creation, loadData builds the page list step by step
 * (auth pages, notification page, paywall) and hands any failure to goToMainOnError. Each action
 * from the view runs as its own intent, and most of them only send analytics. The actions that
 * finish a page call skipPage, which either scrolls one page ahead or leaves through goToMain.
 * Several members are internal, so module code that is passed this view model, such as the flow
 * helpers, can reach them.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.features.onboarding.domain.OnboardingAnalytics
import com.valvorix.features.onboarding.presentation.screen.side_effect.OnboardingSideEffect
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingPageItem
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class OnboardingViewModel(
    private val navigator: NavigationRouter,
    private val eventMediator: EventMediator,
    internal val stateReducer: OnboardingStateReducer,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val subscriptionPurchasedInteractor: SubscriptionPurchasedInteractor,
    internal val hasUserActivePremiumInteractor: HasUserActivePremiumInteractor,
    internal val getPushSettingsInteractor: GetPushSettingsInteractor,
    private val saveOnboardingIsShownInteractor: SaveOnboardingIsShownInteractor,
    internal val authInteractor: AuthInteractor,
    private val onboardingAnalyticsTracker: OnboardingAnalytics,
    internal val getSubscriptionPaywallInteractor: GetSubscriptionPaywallInteractor,
    private val getSubscriptionViewConfigurationInteractor: GetSubscriptionViewConfigurationInteractor,
    private val getSubscriptionRemoteConfigStatusInteractor: GetSubscriptionRemoteConfigStatusInteractor,
    private val checkShouldShowFacebookAuthInteractor: CheckShouldShowFacebookAuthInteractor,
) : ViewModel(), ContainerHost<OnboardingState, OnboardingSideEffect> {
    /**
     * The view model starts from a default OnboardingState, and the block passed here runs
     * loadData when the container is created, so the page list is built once per view model.
     */
    override val container =
        container<OnboardingState, OnboardingSideEffect>(OnboardingState()) {
            loadData()
        }

    private fun loadData() =
        intent {
            // Each step runs only if the previous Result2 succeeded. The first failure skips the
            // remaining steps and goes to onErrorSuspend.
            getCurrentUserIdInteractor.execute()
                .flatMapSuspend { userId ->
                    val showFacebookAuth = checkShouldShowFacebookAuthInteractor.execute().getOrNull() ?: false
                    // A failed Facebook check counts as false instead of stopping the chain, so it
                    // only decides which auth pages are added.
                    applyLoadedFlag(showFacebookAuth)
                    getPushSettingsInteractor.execute()
                }
                .flatMapSuspend { pushSettings ->
                    val isPush = pushSettings.isNewsNotificationsOn || pushSettings.isMatchEventsOn || pushSettings.isSocialNotificationsOn
                    // The notification page is requested only when all three toggles are off. For
                    // example, news off, match events on and social off gives isPush true, so
                    // addNotificationPage receives false.
                    reduce { stateReducer.addNotificationPage(state, !isPush) }
                    getSubscriptionRemoteConfigStatusInteractor.execute()
                }
                .flatMapSuspend { premiumCheckFlow(this@OnboardingViewModel, skip = false) }
                // The paywall (with its view configuration) is loaded only for a user without premium.
                .flatMapSuspend { hasActivePremium -> paywallLoadFlow(this@OnboardingViewModel, hasActivePremium) }
                .onSuccessSuspend { paywall ->
                    if (paywall != null) paywallReduceFlow(this@OnboardingViewModel, paywall)
                }
                .onErrorSuspend { goToMainOnError(this@OnboardingViewModel, it) }
        }

    private suspend fun SimpleSyntax<OnboardingState, OnboardingSideEffect>.applyLoadedFlag(flag: Boolean) {
        // The flag is reduced first so that the emptiness check below sees the pages after it is
        // applied.
        reduce { stateReducer.addAuthPages(state, flag) }
        // Nothing left to show: leave the onboarding
        if (state.pages.isEmpty()) {
            goToMain()
        }
    }

    private fun skipPage() =
        intent {
            // The scroll below is only a side effect: currentPage changes when the view reports
            // the new page through onPageSelected.
            val currentPages = state.pages
            val currentPageIndex = state.currentPage

            // With 3 pages (lastIndex 2), index 1 posts ScrollToPosition(2) and index 2 leaves
            // through goToMain. An empty list has lastIndex -1, so any non-negative index also
            // goes to main.
            if (currentPageIndex < currentPages.lastIndex) {
                postSideEffect(OnboardingSideEffect.ScrollToPosition(currentPageIndex + 1))
            } else {
                goToMain()
            }
        }

    private fun goToMain() =
        intent {
            // skipPage and applyLoadedFlag both leave onboarding through here, so the shown flag,
            // the main screen chain and the start_session event happen together and in this order.
            saveOnboardingIsShownInteractor.execute()
            navigator.showMainScreenChain()
            eventMediator.publish(AppEvent("start_session"))
        }

    internal fun handleAuthResult(result: Result2<AuthResponse>) =
        intent {
            // Only a successful auth advances the pager. A failed result leaves the user on the
            // current page and shows the auth error.
            handleAuthResultFlow(result, this@OnboardingViewModel)
        }

    /**
     * These internal wrappers let module code outside the class start the private skipPage and
     * goToMain intents.
     */
    internal fun callSkipPage() = skipPage()

    internal fun callGoToMain() = goToMain()

    fun notificationsAllowedEvent() =
        intent {
            onboardingAnalyticsTracker.trackNotificationsAllowed()
        }

    fun notificationsDeniedEvent() =
        intent {
            onboardingAnalyticsTracker.trackNotificationsDenied()
        }

    fun onAuthorizeClick() =
        intent {
            onboardingAnalyticsTracker.trackSignClick()
            // The first argument keeps its default value
            navigator.showAuthScreen(isRegistration = true)
        }

    fun onDestroyView() =
        intent {
            // Sends false for hide_ads_from_fragment, undoing the true that onScreenInFocus
            // publishes.
            eventMediator.publish(BooleanEvent("hide_ads_from_fragment", false))
        }

    fun onErrorRendering() =
        intent {
            // The "onboarding" string is the same placement value passed to every paywall and
            // product analytics call in this class.
            onboardingAnalyticsTracker.trackPaywallRenderingError("onboarding")
        }

    fun onLoginPageShown() =
        intent {
            onboardingAnalyticsTracker.trackLoginScreen()
        }

    fun onNotificationPageShown() =
        intent {
            onboardingAnalyticsTracker.trackNotificationScreen()
        }

    fun onOpenUrl(url: String) =
        intent {
            navigator.openUrl(url)
        }

    fun onPageSelected(index: Int) =
        intent {
            // The view reports the settled pager index here. skipPage and onSkipClick both read
            // state.currentPage, so they depend on this call.
            reduce { stateReducer.onPageSelected(state, index) }
        }

    fun onPaywallPageShown() =
        intent {
            onboardingAnalyticsTracker.trackPaywallScreen("onboarding")
        }

    fun onProductSelected(product: PaywallProductModel) =
        intent {
            onboardingAnalyticsTracker.trackProductChoose(product, "onboarding")
        }

    fun onPurchaseFailed(product: PaywallProductModel) =
        intent {
            onboardingAnalyticsTracker.trackPurchaseFailed(product, "onboarding")
        }

    fun onPushEnableClick() =
        intent {
            // After the push subscription event and its analytics, the pager advances the same way
            // a skip does.
            eventMediator.publish(AppEvent("subscribe_to_all_push_notifications"))
            onboardingAnalyticsTracker.trackNotificationsTurnOnClick()
            skipPage()
        }

    fun onScreenInFocus() =
        intent {
            eventMediator.publish(BooleanEvent("hide_ads_from_fragment", true))
            // When focus returns while the auth page is visible, the reducer updates the state
            // first, and then skipPage advances from the current page. Without the auth page, only
            // the ads event is sent.
            val isAuthPageShown = state.isAuthPageVisible
            if (isAuthPageShown) {
                reduce { stateReducer.onScreenInFocus(state) }
                skipPage()
            }
        }

    fun onSkipClick() =
        intent {
            // getOrNull gives null for an index outside the list, and null falls into the empty
            // else branch. No analytics is sent in that case, but skipPage still runs.
            when (state.pages.getOrNull(state.currentPage)) {
                is OnboardingPageItem.AuthPageItem -> onboardingAnalyticsTracker.trackSkipClick()
                is OnboardingPageItem.NotificationPageItem -> onboardingAnalyticsTracker.trackNotificationsLaterClick()
                is OnboardingPageItem.PaywallPage -> onboardingAnalyticsTracker.trackPaywallClose("onboarding")
                else -> {}
            }
            skipPage()
        }

    fun onSubscriptionClick(product: PaywallProductModel) =
        intent {
            onboardingAnalyticsTracker.trackSubscribeClick(product, "onboarding")
        }

    fun onSubscriptionPurchaseSuccess(
        profileId: String,
        product: PaywallProductModel,
    ) = intent {
        // Reports the purchase for the given profile id and records analytics, then moves to the
        // next page or to main.
        subscriptionPurchasedInteractor.execute(profileId)
        onboardingAnalyticsTracker.trackPurchaseSuccess(product, "onboarding")
        skipPage()
    }

    override fun onCleared() {
        super.onCleared()
        // Close analytics is sent when the view model is cleared, not from onDestroyView, so it
        // fires once per view model and not on each view destruction.
        onboardingAnalyticsTracker.trackClose()
    }

    fun authFacebookEvent() =
        intent {
            onboardingAnalyticsTracker.trackFacebookLoginClick()
        }

    fun authGoogleEvent() =
        intent {
            onboardingAnalyticsTracker.trackGoogleLoginClick()
        }

    fun facebookAuth(accessToken: String?) =
        intent {
            // The token may be null and is passed on as is, together with this view model.
            // googleAuth treats its token the same way.
            facebookAuthFlow(accessToken, this@OnboardingViewModel)
        }

    fun googleAuth(idToken: String?) =
        intent {
            googleAuthFlow(idToken, this@OnboardingViewModel)
        }
}
