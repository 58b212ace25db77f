/*
 * Sends profile and auth navigation requests to Cicerone. Each call uses newRootChain, which
 * clears the back stack and opens one new screen, so going back from that screen leaves the chain
 * instead of returning to the caller's screen.
 */
package com.valvorix.feature.feature_profile.navigation

import com.github.terrakok.cicerone.Router
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi

/**
 * Implements NavigationInnerApi by handing a freshly built FragmentScreen from ProfileScreens to
 * router.newRootChain on every call.
 */
class ProfileRouter(
    private val router: Router
) : NavigationInnerApi {
    override fun openProfile(userId: String) {
        router.newRootChain(ProfileScreens.openProfileMain(userId = userId))
    }

    /**
     * showTopBar is passed through unchanged, and ProfileScreens turns it into the sign-in
     * fragment's onBoardingFlow flag.
     */
    override fun openSignIn(showTopBar: Boolean) {
        router.newRootChain(ProfileScreens.openSignIn(showTopBar = showTopBar))
    }

    override fun openResetPassword() {
        router.newRootChain(ProfileScreens.openResetPassword())
    }

    override fun openSignUp(showTopBar: Boolean) {
        router.newRootChain(ProfileScreens.openSignUp(showTopBar = showTopBar))
    }

    /**
     * Both arguments go to ProfileScreens, where showTopBar becomes the verification fragment's
     * requiredAuth flag rather than an onboarding flag.
     */
    override fun openEmailVerification(email: String, showTopBar: Boolean) {
        router.newRootChain(
            ProfileScreens.openEmailVerification(email = email, showTopBar = showTopBar)
        )
    }
}
