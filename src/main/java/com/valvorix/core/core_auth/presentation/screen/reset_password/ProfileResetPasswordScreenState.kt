/*
 * Immutable snapshot of the reset-password screen, starting idle with reset disabled, no error
 * flag and an empty email.
 */
package com.valvorix.core.core_auth.presentation.screen.reset_password

data class ProfileResetPasswordScreenState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val resetPasswordEnabled: Boolean = false,
    val resetPasswordError: Boolean = false,
    val email: String = "",
)
