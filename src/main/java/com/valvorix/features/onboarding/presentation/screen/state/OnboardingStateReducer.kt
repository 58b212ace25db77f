/*
 * Builds OnboardingState step by step, and each call returns a copy. The add calls append pages in
 * the order they are called. onPageSelected and onScreenInFocus keep isAuthPageVisible in line
 * with the page in view.
 */
package com.valvorix.features.onboarding.presentation.screen.state

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.ui_model.adapty.AdaptyPaywallViewConfiguration
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper

class OnboardingStateReducer(
    private val mapper: OnboardingCommonUIMapper,
) {

    /**
     * isAuthPageVisible becomes true only when the auth page is the first page added, so the state
     * starts on it. If pages already exist, the flag is set to false.
     */
    fun addAuthPages(state: OnboardingState, showFacebookAuth: Boolean) = state.copy(
        pages = state.pages + OnboardingPageItem.AuthPageItem(showFacebookAuth, mapper.getAppTitle()),
        isAuthPageVisible = state.pages.isEmpty(),
    )

    /** The page is added only when [show] is true (push notifications are off). */
    fun addNotificationPage(state: OnboardingState, show: Boolean) =
        if (!show) state else state.copy(
            pages = state.pages + OnboardingPageItem.NotificationPageItem(
                iconRes = DrawableIds.ic_notifications,
                title = mapper.getAppTitle(),
                firstDescription = mapper.getAppSubtitle(),
                secondDescription = mapper.getAppDescription(),
                thirdDescription = mapper.getAppTitle(),
            ),
        )

    fun addSubscriptionPages(state: OnboardingState, paywall: SubscriptionPaywallViewConfigModel) = state.copy(
        pages = state.pages + OnboardingPageItem.PaywallPage,
        paywallConfiguration = AdaptyPaywallViewConfiguration(paywall.viewConfig, paywall.activeSubscriptions),
    )

    /**
     * An index past the list makes getOrNull return null, so the flag becomes false instead of
     * throwing. For example, index 2 with two pages gives false.
     */
    fun onPageSelected(state: OnboardingState, index: Int) = state.copy(
        currentPage = index,
        isAuthPageVisible = state.pages.getOrNull(index) is OnboardingPageItem.AuthPageItem,
    )

    fun onScreenInFocus(state: OnboardingState) = state.copy(isAuthPageVisible = false)
}
