/*
 * Derives each next sign-up screen state by copying the current one and changing only the fields a
 * method names; the enabled flag always comes from the caller.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_up

class SignUpStateReducer {

    fun updateEmail(state: ProfileSignUpScreenState, email: String, signUpEnabled: Boolean) =
        state.copy(email = email, signUpEnabled = signUpEnabled)

    fun updatePassword(state: ProfileSignUpScreenState, password: String, signUpEnabled: Boolean) =
        state.copy(password = password, signUpEnabled = signUpEnabled)

    fun updatePasswordRepeat(state: ProfileSignUpScreenState, passwordRepeat: String, signUpEnabled: Boolean) =
        state.copy(passwordRepeat = passwordRepeat, signUpEnabled = signUpEnabled)

    fun showLoading(state: ProfileSignUpScreenState) = state.copy(loading = true)

    /**
     * Only clears loading; unlike the sign-in reducer, it sets no failure flag and leaves error
     * untouched.
     */
    fun resetState(state: ProfileSignUpScreenState) = state.copy(loading = false)

    fun updateFacebookVisibility(state: ProfileSignUpScreenState, showFacebook: Boolean) =
        state.copy(showFacebook = showFacebook)
}
