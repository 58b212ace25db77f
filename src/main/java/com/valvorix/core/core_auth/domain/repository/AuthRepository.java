package com.valvorix.core.core_auth.domain.repository;

import kotlin.coroutines.Continuation;

/**
 * Suspending data-layer auth operations. Each returns its result or COROUTINE_SUSPENDED, and
 * completes through the continuation.
 */
public interface AuthRepository {
    Object changePassword(String oldPassword, String newPassword, Continuation continuation);
    Object resetPassword(String email, Continuation continuation);
    Object signIn(String token, Continuation continuation);
    Object signUp(String token, Continuation continuation);
    Object verifyEmail(String code, Continuation continuation);
}
