/*
 * Produces each next sign-in screen state by copying the current one with only the named fields
 * changed; the caller keeps the state and passes each result back in.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_in

class SignInStateReducer {

    /**
     * The caller decides whether sign-in is enabled; the flag is stored as given and not
     * recomputed here.
     */
    fun updateEmail(state: ProfileSignInScreenState, email: String, signInEnabled: Boolean) =
        state.copy(email = email, signInEnabled = signInEnabled)

    fun updatePassword(state: ProfileSignInScreenState, password: String, signInEnabled: Boolean) =
        state.copy(password = password, signInEnabled = signInEnabled)

    fun showLoading(state: ProfileSignInScreenState) = state.copy(loading = true)

    // Stops loading and marks the sign-in attempt as failed
    fun resetState(state: ProfileSignInScreenState) = state.copy(loading = false, signInError = true)

    fun updateFacebookVisibility(state: ProfileSignInScreenState, showFacebook: Boolean) =
        state.copy(showFacebook = showFacebook)
}
