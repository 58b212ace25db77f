package com.valvorix.features.onboarding.presentation.screen.state

/** The pages of the onboarding pager, in the order they were added. */
sealed class OnboardingPageItem {

    data class AuthPageItem(val showAlternateAuth: Boolean, val appName: String) : OnboardingPageItem()

    data class NotificationPageItem(
        val iconRes: Int,
        val title: String,
        val firstDescription: String,
        val secondDescription: String,
        val thirdDescription: String,
    ) : OnboardingPageItem()

    object PaywallPage : OnboardingPageItem()
}
