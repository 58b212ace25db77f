package com.valvorix.core.core_auth.domain.interactor.auth

import com.valvorix.common.common_models.domain.Result2

/** Adds an email sign-in to the signed-in user's account. */
interface EmailSignInInteractor {
    suspend fun signIn(email: String): Result2<Unit>
}
