package com.valvorix.core.core_auth.domain.interactor.auth

import com.valvorix.core.core_auth.domain.repository.AuthRepository

internal class EmailSignInInteractorImpl(
    private val authRepository: AuthRepository
) : EmailSignInInteractor {

    /**
     * Passes the repository result through unchanged.
     */
    override suspend fun signIn(email: String): Result<Unit> = authRepository.resetPassword(email)
}
