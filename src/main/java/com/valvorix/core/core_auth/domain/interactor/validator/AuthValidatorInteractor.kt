package com.valvorix.core.core_auth.domain.interactor.validator

/** Checks of the sign-in and sign-up forms. */
interface AuthValidatorInteractor {
    fun isValidEmail(email: String): Boolean

    fun areCredentialsFilled(email: String, password: String): Boolean

    fun isValidRegistration(email: String, password: String, passwordRepeat: String): Boolean
}
