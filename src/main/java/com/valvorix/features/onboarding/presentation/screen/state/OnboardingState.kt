package com.valvorix.features.onboarding.presentation.screen.state

import com.valvorix.common.common_ui.presentation.ui_model.adapty.AdaptyPaywallViewConfiguration

/** isAuthPageVisible: the auth page is the current page (coming back to it from sign-in moves on). */
data class OnboardingState(
    val pages: List<OnboardingPageItem> = emptyList(),
    val currentPage: Int = 0,
    val isAuthPageVisible: Boolean = false,
    val paywallConfiguration: AdaptyPaywallViewConfiguration? = null,
)
