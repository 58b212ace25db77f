/*
 * Pure state transitions for the reset-password screen; each returns a changed copy and leaves the
 * given state untouched.
 */
package com.valvorix.core.core_auth.presentation.screen.reset_password

class ProfileResetPasswordReducer {

    /**
     * Any email edit clears a shown error, and enablement follows validity.
     */
    fun updateEmail(
        state: ProfileResetPasswordScreenState,
        email: String,
        isValidEmail: Boolean
    ) = state.copy(
        resetPasswordEnabled = isValidEmail,
        email = email,
        resetPasswordError = false
    )

    fun showResetPasswordError(state: ProfileResetPasswordScreenState) = state.copy(
        loading = false,
        resetPasswordError = true
    )

    fun showLoading(state: ProfileResetPasswordScreenState) = state.copy(loading = true)
}
