package com.valvorix.core.core_auth.data.firebase;

import kotlin.coroutines.Continuation;

/**
 * Every method suspends and returns its result or the coroutine-suspended marker.
 */
public interface FirebaseAuthSource {
    Object signInWithCode(String str, Continuation continuation);

    Object signInWithEmail(String str, String str2, Continuation continuation);

    Object signInWithToken(String str, Continuation continuation);

    Object signOut(Continuation continuation);

    Object signUpWithEmail(String str, String str2, Continuation continuation);
}
