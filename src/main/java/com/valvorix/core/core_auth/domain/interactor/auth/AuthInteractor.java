package com.valvorix.core.core_auth.domain.interactor.auth;

import kotlin.coroutines.Continuation;

/**
 * Every method here is suspending. Each returns its result directly or COROUTINE_SUSPENDED, and
 * then completes later through the continuation.
 */
public interface AuthInteractor {
    Object signIn(String token, Continuation continuation);
    Object signUp(String token, Continuation continuation);
    Object resetPassword(String email, Continuation continuation);
    Object verifyEmail(String code, Continuation continuation);

    Object signOut(Continuation continuation);

    Object signInWithPassword(String email, String password, Continuation continuation);

    Object signUpWithPassword(String email, String password, Continuation continuation);

    Object getCurrentUser(Continuation continuation);

    Object deleteAccount(Continuation continuation);
}
