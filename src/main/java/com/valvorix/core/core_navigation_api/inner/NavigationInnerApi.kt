package com.valvorix.core.core_navigation_api.inner

/**
 * Navigation inside the profile tab (its sign-in, sign-up, password reset and email verification
 * screens and the profile itself); feature_profile's ProfileRouter implements it.
 */
interface NavigationInnerApi {
    fun openProfile(userId: String)

    fun openSignIn(showTopBar: Boolean)

    fun openResetPassword()

    fun openSignUp(showTopBar: Boolean)

    fun openEmailVerification(email: String, showTopBar: Boolean)
}
