/*
 * Validates auth form input: email format by Android's email pattern, non-empty fields, and
 * registration, which also needs a valid password and a matching repeat.
 */
package com.valvorix.core.core_auth.domain.interactor.validator

import android.util.Patterns

class AuthValidatorImpl() : AuthValidatorInteractor {

    override fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun areCredentialsFilled(email: String, password: String) =
        email.isNotEmpty() && password.isNotEmpty()

    override fun isValidRegistration(email: String, password: String, passwordRepeat: String): Boolean {
        val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        // The whole password must be at least six characters and contain one ASCII letter or
        // digit, so "abc123" passes and "!!!!!!" fails.
        val isValidPassword = "(?=.*[0-9a-zA-Z]).{6,}".toRegex().matches(password)
        return isValidEmail && isValidPassword && (password == passwordRepeat)
    }
}
