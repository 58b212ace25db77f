/*
 * Builds Cicerone FragmentScreens for the profile main screen and the auth screens. Each public
 * open function only captures its arguments in a fragmentCreator lambda, and the navigator runs
 * that lambda later, when it needs the fragment. The private helpers create the fragment through
 * each fragment's newInstance and set the flags common to this object: innerMode or isInnerMode is
 * always true. Because creation is deferred, the captured values are read only when the screen is
 * shown.
 */
package com.valvorix.feature.feature_profile.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.valvorix.core.core_auth.presentation.screen.email_verification.ProfileEmailVerificationFragment
import com.valvorix.core.core_auth.presentation.screen.reset_password.ProfileResetPasswordFragment
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment
import com.valvorix.core.core_auth.presentation.screen.sign_up.ProfileSignUpFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.ProfileMainFragment

object ProfileScreens {
    fun openProfileMain(userId: String): FragmentScreen =
        FragmentScreen(
            fragmentCreator = { factory ->
                profileMainScreen(uid = userId, factory = factory)
            }
        )

    fun openSignIn(showTopBar: Boolean): FragmentScreen =
        FragmentScreen(
            fragmentCreator = { factory ->
                signInScreen(showTopBar = showTopBar, factory = factory)
            }
        )

    fun openSignUp(showTopBar: Boolean): FragmentScreen =
        FragmentScreen(
            fragmentCreator = { factory ->
                signUpScreen(showTopBar = showTopBar, factory = factory)
            }
        )

    fun openResetPassword(): FragmentScreen =
        FragmentScreen(
            fragmentCreator = { factory ->
                resetPasswordScreen(factory = factory)
            }
        )

    fun openEmailVerification(email: String, showTopBar: Boolean): FragmentScreen =
        FragmentScreen(
            fragmentCreator = { factory ->
                emailVerificationScreen(
                    email = email,
                    showTopBar = showTopBar,
                    factory = factory
                )
            }
        )

    /**
     * uid is the userId that openProfileMain captured. It is read only when the navigator runs the
     * creator.
     */
    private fun profileMainScreen(uid: String, factory: FragmentFactory): Fragment =
        ProfileMainFragment.newInstance(
            userId = uid
        )

    /**
     * showTopBar is renamed to onBoardingFlow here. The sign-up helper below does the same with
     * its onboardingFlow parameter, so both auth screens treat the top-bar choice as the
     * onboarding flag.
     */
    private fun signInScreen(showTopBar: Boolean, factory: FragmentFactory): Fragment =
        ProfileSignInFragment.newInstance(
            innerMode = true,
            onBoardingFlow = showTopBar
        )

    private fun signUpScreen(showTopBar: Boolean, factory: FragmentFactory): Fragment =
        ProfileSignUpFragment.newInstance(
            innerMode = true,
            onboardingFlow = showTopBar
        )

    /**
     * Takes no caller input, because inner mode and logoutOnSuccess = false are fixed for every
     * screen opened from here.
     */
    private fun resetPasswordScreen(factory: FragmentFactory): Fragment =
        ProfileResetPasswordFragment.newInstance(
            isInnerMode = true,
            logoutOnSuccess = false
        )

    /**
     * Unlike sign-in and sign-up, showTopBar is sent as requiredAuth here, and the email passes
     * through unchanged.
     */
    private fun emailVerificationScreen(
        email: String,
        showTopBar: Boolean,
        factory: FragmentFactory
    ): Fragment =
        ProfileEmailVerificationFragment.newInstance(
            innerMode = true,
            email = email,
            requiredAuth = showTopBar
        )
}
