/*
 * Shows onboarding as a horizontal pager whose pages come from OnboardingState.pages, with a
 * sign-in page, a push-notification page and an Adapty paywall page chosen by each item's type.
 * When the page list is empty, a centred progress spinner is shown instead. Every user action and
 * SDK event goes out through the lambdas passed to OnboardingScreenView, which Content forwards
 * unchanged. Each page also reports that it was shown through the OnStart helper. The paywall is
 * composed only on the current page and only once a paywall configuration is present.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.adapty.errors.AdaptyError
import com.adapty.ui.AdaptyPaywallInsets
import com.adapty.ui.AdaptyPaywallScreen
import com.adapty.ui.AdaptyUI
import com.valvorix.common.common_ui.presentation.compose.extensions.OnStart
import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel
import com.valvorix.common.common_ui.presentation.ui_control.AdaptyPaywallViewListeners

import compose.ThemeColors

import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingPageItem

/**
 * Builds the pager body for a non-empty page list. It reads state.pages by the index the pager
 * supplies, so the page count in pagerState must not exceed pages.size.
 */
@Composable
private fun Content(
    state: OnboardingState,
    pagerState: PagerState,
    onAuthorizeClick: () -> Unit,
    onSkipPageClick: () -> Unit,
    onPushEnableClick: () -> Unit,
    onGoogleAuthClick: () -> Unit,
    onFacebookAuthClick: () -> Unit,
    onLoginPageShown: () -> Unit,
    onNotificationPageShown: () -> Unit,
    onPaywallPageShown: () -> Unit,
    onSubscriptionPurchaseSuccess: (profileId: String, product: PaywallProductModel) -> Unit,
    onPaywallActionPerform: (action: AdaptyUI.Action) -> Unit,
    onProductSelected: (product: PaywallProductModel) -> Unit,
    onSubscriptionClick: (product: PaywallProductModel) -> Unit,
    onPurchaseFailed: (adaptyError: AdaptyError, product: PaywallProductModel) -> Unit,
    onErrorRendering: () -> Unit,
) {
    // The key of each page is the string form of its item's class, so keys stay unique only while
    // the list holds at most one item of each page type.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier,
        key = {
            state.pages[it]::class.toString()
        },
    ) { page ->
        when (val stateItemType = state.pages[page]) {
            is OnboardingPageItem.AuthPageItem -> {
                // The sign-in page shows the alternate sign-in options only when the item's
                // showAlternateAuth flag is set.
                OnboardingAuthView(
                    onGoogleAuthClick = onGoogleAuthClick,
                    onFacebookAuthClick = onFacebookAuthClick,
                    onSkipPageClick = onSkipPageClick,
                    onAuthorizeClick = onAuthorizeClick,
                    showAlternateAuth = stateItemType.showAlternateAuth,
                    appName = stateItemType.appName,
                )
                // The page-shown callback goes to OnStart rather than being called in the
                // composition body, so each recomposition does not call it directly.
                OnStart {
                    onLoginPageShown()
                }
            }

            is OnboardingPageItem.NotificationPageItem ->
                run {
                    // Only the page the state marks as current is visible. For example, with
                    // currentPage 1 the notification item at index 1 gets visible = true, and at
                    // any other index it gets false.
                    OnboardingPushNotificationsView(
                        onPushEnableClick = onPushEnableClick,
                        onSkipPageClick = onSkipPageClick,
                        visible = page == state.currentPage,
                        state = stateItemType,
                    )

                    OnStart {
                        onNotificationPageShown()
                    }
                }

            is OnboardingPageItem.PaywallPage -> {
                // Other paywall positions, such as a neighbouring page the pager composes during a
                // swipe, stay empty. This keeps the paywall screen and its shown event to the
                // current page only.
                if (page == state.currentPage) {
                    // Until the paywall configuration arrives the page stays blank. Once it
                    // becomes non-null, the next recomposition builds the paywall.
                    if (state.paywallConfiguration != null) {
                        // The listeners object gets the whole configuration model along with the
                        // view configuration, so purchase and selection callbacks can report
                        // PaywallProductModel values.
                        AdaptyPaywallScreen(
                            state.paywallConfiguration.paywallViewConfiguration,
                            null,
                            AdaptyPaywallViewListeners(
                                viewConfigurationModel = state.paywallConfiguration,
                                onActionPerformed = onPaywallActionPerform,
                                onPurchaseSuccess = onSubscriptionPurchaseSuccess,
                                onPurchaseFailure = onPurchaseFailed,
                                onPurchaseStarted = onSubscriptionClick,
                                // при ошибке пейвола сообщаем о ней и пропускаем страницу
                                onRenderingError = {
                                    onErrorRendering()
                                    onSkipPageClick()
                                },
                                onLoadingProductsFailure = {
                                    onErrorRendering()
                                    onSkipPageClick()
                                    true
                                },
                                onProductSelected = onProductSelected,
                            ),
                            AdaptyPaywallInsets.NONE,
                        )

                        // The paywall shown event is reported only when the paywall itself is
                        // composed, not for a blank paywall page.
                        OnStart {
                            onPaywallPageShown()
                        }
                    }
                }
            }
        }
    }
}


/**
 * Public entry point that takes the state, the pager state and all callbacks, and passes them
 * unchanged to Content.
 */
@Composable
fun OnboardingScreenView(
    state: OnboardingState,
    pagerState: PagerState,
    onAuthorizeClick: () -> Unit,
    onSkipPageClick: () -> Unit,
    onPushEnableClick: () -> Unit,
    onGoogleAuthClick: () -> Unit,
    onFacebookAuthClick: () -> Unit,
    onLoginPageShown: () -> Unit,
    onNotificationPageShown: () -> Unit,
    onPaywallPageShown: () -> Unit,
    onPaywallActionPerform: (action: AdaptyUI.Action) -> Unit,
    onSubscriptionPurchaseSuccess: (profileId: String, product: PaywallProductModel) -> Unit,
    onProductSelected: (product: PaywallProductModel) -> Unit,
    onSubscriptionClick: (product: PaywallProductModel) -> Unit,
    onPurchaseFailed: (adaptyError: AdaptyError, product: PaywallProductModel) -> Unit,
    onErrorRendering: () -> Unit,
) {
    // An empty page list shows the spinner, so Content never runs with no pages to index.
    if (state.pages.isNotEmpty()) {
        Content(
            state = state,
            pagerState = pagerState,
            onAuthorizeClick = onAuthorizeClick,
            onSkipPageClick = onSkipPageClick,
            onPushEnableClick = onPushEnableClick,
            onGoogleAuthClick = onGoogleAuthClick,
            onFacebookAuthClick = onFacebookAuthClick,
            onLoginPageShown = onLoginPageShown,
            onNotificationPageShown = onNotificationPageShown,
            onPaywallPageShown = onPaywallPageShown,
            onSubscriptionPurchaseSuccess = onSubscriptionPurchaseSuccess,
            onPaywallActionPerform = onPaywallActionPerform,
            onProductSelected = onProductSelected,
            onSubscriptionClick = onSubscriptionClick,
            onPurchaseFailed = onPurchaseFailed,
            onErrorRendering = onErrorRendering,
        )
    } else {
        // The spinner keeps its default modifier here and takes no full-screen size.
        ProgressView()
    }
}

/**
 * Centres a 44 dp spinner inside a Box. The spinner is drawn in the theme's progressIndicator
 * colour.
 */
@Composable
private fun ProgressView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(44.dp),
            color = ThemeColors.progressIndicator.getColor()
        )
    }
}
