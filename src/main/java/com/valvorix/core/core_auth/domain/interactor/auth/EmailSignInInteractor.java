package com.valvorix.core.core_auth.domain.interactor.auth;

import kotlin.coroutines.Continuation;

public interface EmailSignInInteractor {
    /**
     * Suspending call: returns the result or COROUTINE_SUSPENDED, and resumes later through the
     * continuation.
     */
    Object signIn(String email, Continuation continuation);
}
