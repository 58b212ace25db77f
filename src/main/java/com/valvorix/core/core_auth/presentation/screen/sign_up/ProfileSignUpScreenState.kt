/*
 * Immutable snapshot of the sign-up screen; the defaults describe an idle, empty form with sign-up
 * disabled.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_up

data class ProfileSignUpScreenState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val signUpEnabled: Boolean = false,
    val showFacebook: Boolean = false,
    val email: String = "",
    val password: String = "",
    val passwordRepeat: String = ""
)
