/*
 * Immutable snapshot of the sign-in screen; the defaults describe an idle, empty form with sign-in
 * disabled.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_in

data class ProfileSignInScreenState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val signInError: Boolean = false,
    val signInEnabled: Boolean = false,
    val showFacebook: Boolean = false,
    val email: String = "",
    val password: String = ""
)
