/*
 * Turns Firebase Auth's task-based calls into suspending functions. Every call goes through
 * result(), which blocks on the task on the IO dispatcher and rethrows the task's own error.
 * Tokens come from idToken(), which forces a refresh and gives null when no user is signed in.
 */
package com.valvorix.core.core_auth.data.firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

internal class FirebaseAuthServicesImpl(
    private val context: Context,
) : FirebaseAuthSource {

    // Tasks.await wraps a failed task's error in an ExecutionException; callers look at the error itself.
    private suspend fun <T> Task<T>.result(): T = withContext(Dispatchers.IO) {
        try { Tasks.await(this@result) } catch (e: ExecutionException) { throw e.cause ?: e }
    }

    private suspend fun idToken(): String? = Firebase.auth.currentUser?.getIdToken(true)?.result()?.token

    /**
     * The code argument is not read. With no signed-in user nothing is sent, and a failed send is
     * only logged.
     */
    override suspend fun signInWithCode(code: String) {
        try {
            Firebase.auth.currentUser?.sendEmailVerification()?.result()
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    override suspend fun signInWithEmail(email: String, password: String): Result2<String> = try {
        // Creating the account signs it in, so the verification mail and the token below go to the
        // new user. A missing token becomes an empty string inside Success.
        Firebase.auth.createUserWithEmailAndPassword(email, password).result()
        signInWithCode("")
        Result2.Success(idToken().orEmpty())
    } catch (e: Exception) {
        Result2.Error(e)
    }

    override suspend fun signInWithToken(email: String): Result2<Unit> = try {
        Firebase.auth.sendPasswordResetEmail(email).result()
        Result2.Success(Unit)
    } catch (e: Exception) {
        Result2.Error(e)
    }

    override suspend fun signOut(): String? = try {
        // reload refreshes the cached user, so isEmailVerified sees a verification done elsewhere.
        Firebase.auth.currentUser?.reload()?.result()
        if (Firebase.auth.currentUser?.isEmailVerified == true) idToken() else null
    } catch (e: Exception) {
        Logger.log(e)
        null
    }

    override suspend fun signUpWithEmail(email: String, password: String): String? = try {
        Firebase.auth.signInWithEmailAndPassword(email, password).result()
        idToken()
    } catch (e: Exception) {
        Logger.log(e)
        null
    }
}
