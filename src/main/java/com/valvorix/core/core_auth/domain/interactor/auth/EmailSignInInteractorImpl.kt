/*
 * Passes email sign-in straight to AuthRepository.addEmailToAuthAccount, adding no checks or
 * mapping, so any error is the repository's own.
 */
package com.valvorix.core.core_auth.domain.interactor.auth

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_auth.domain.repository.AuthRepository

internal class EmailSignInInteractorImpl(
    private val authRepository: AuthRepository
) : EmailSignInInteractor {

    /**
     * Passes the repository result through unchanged.
     */
    override suspend fun signIn(email: String): Result2<Unit> = authRepository.addEmailToAuthAccount(email)
}
