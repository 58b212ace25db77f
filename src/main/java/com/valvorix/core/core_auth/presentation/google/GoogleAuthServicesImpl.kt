/*
 * Obtains a Google OAuth access token for the chosen account in one of two ways. In the fragment
 * path, bind registers a result launcher and requestGoogleSignIn stores its continuation and
 * launches sign-in. The launcher callback then fetches the token and resumes that continuation. In
 * the activity path, attach starts sign-in with a request code, and the caller passes the returned
 * Intent to handleSignInResult. Both paths yield null when no account comes back or token fetching
 * throws.
 */
package com.valvorix.core.core_auth.presentation.google

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_auth.AuthStrings

import java.lang.ref.WeakReference

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GoogleAuthServicesImpl(
    private val applicationContext: Context,
    private val dispatcherProvider: CoroutineDispatchers
) : GoogleSignInHandler {

    /**
     * Suspends until the launcher callback from bind resumes the stored continuation, so bind must
     * run first. A new call overwrites the stored continuation.
     */
    override suspend fun requestGoogleSignIn(): String? {
        return suspendCancellableCoroutine { cont ->
            googleTokenContinuation = cont
            // Clearing the field on cancellation means a late result callback finds nothing to
            // resume.
            cont.invokeOnCancellation { googleTokenContinuation = null }
            if (googleSignInClient == null) googleSignInClient = GoogleSignIn.getClient(applicationContext, buildSignInOptions(googleServerClientId))
            // Signing out first clears the last chosen account, so the user picks an account
            // again.
            googleSignInClient?.signOut()
            googleSignInClient?.signInIntent?.let { googleSignInActivityLauncher?.launch(it) }
        }
    }

    /**
     * Starts sign-in without a continuation; the result arrives in the activity under requestCode
     * and must be passed to handleSignInResult.
     */
    override fun attach(activity: WeakReference<Activity>, requestCode: Int) {
        if (googleSignInClient == null)
            googleSignInClient = GoogleSignIn.getClient(
                applicationContext, buildSignInOptions(
                    activity.get()?.getString(AuthStrings.SERVER_CLIENT_ID).orEmpty()
                )
            )
        googleSignInClient?.signOut()
        googleSignInClient?.signInIntent
            ?.let { activity.get()?.startActivityForResult(it, requestCode) }

    }

    /**
     * Uses the background dispatcher because GoogleAuthUtil.getToken blocks on network I/O and
     * must not run on the main thread.
     */
    override suspend fun handleSignInResult(data: Intent?): String? = withContext(dispatcherProvider.background) {
        suspendCancellableCoroutine { cont ->
            try {
                // Missing data, a failed result and a result with no account all give a null
                // account and a null token.
                val account = data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it)?.signInAccount?.account }
                if (account != null) {
                    // The scope string requests an OAuth2 access token for the profile and email
                    // scopes.
                    val googleToken = GoogleAuthUtil.getToken(applicationContext, account, "oauth2:profile email")
                    if (cont.isActive) {
                        cont.resume(googleToken)
                    }
                } else {
                    if (cont.isActive) {
                        Logger.warn("Google signIn user is null")
                        cont.resume(null)
                    }
                }
            } catch (exception: Exception) {
                Logger.error(exception)
                cont.resume(null)
            }
        }
    }

    /**
     * State shared by bind, requestGoogleSignIn, the launcher callback and destroy; the client is
     * built once and reused until destroy.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    private var googleSignInActivityLauncher: ActivityResultLauncher<Intent>? = null
    private var googleTokenContinuation: CancellableContinuation<String?>? = null
    private var googleServerClientId: String = ""

    /**
     * Must run early enough for registerForActivityResult, which requires registration before the
     * fragment is started.
     */
    override fun bind(fragment: Fragment) {
        googleServerClientId = fragment.getString(AuthStrings.SERVER_CLIENT_ID)
        googleSignInActivityLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            fragment.lifecycleScope.launch(dispatcherProvider.background) {
                try {
                    val account = result.data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it)?.signInAccount?.account }
                    if (account != null) {
                        val googleToken = GoogleAuthUtil.getToken(applicationContext, account, "oauth2:profile email")
                        // Resumes only while the request is still suspended, skipping results that
                        // arrive after cancellation.
                        if (googleTokenContinuation?.isActive == true) {
                            googleTokenContinuation?.resume(googleToken)
                        }
                    } else {
                        if (googleTokenContinuation?.isActive == true) {
                            Logger.warn("Google signIn user is null")
                            googleTokenContinuation?.resume(null)
                        }
                    }
                } catch (exception: Exception) {
                    Logger.error(exception)
                    googleTokenContinuation?.resume(null)
                }
            }

        }
    }

    /**
     * After this call, bind must run again before another requestGoogleSignIn.
     */
    override fun destroy() {
        googleSignInClient = null
        googleTokenContinuation = null
        googleSignInActivityLauncher?.unregister()
        googleSignInActivityLauncher = null
        googleServerClientId = ""
    }

    override fun signOut() {
        googleSignInClient?.signOut()
    }

    /**
     * Adds the email and a server auth code for the given client id to the default sign-in
     * options.
     */
    private fun buildSignInOptions(serverClientId: String) = GoogleSignInOptions
        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestServerAuthCode(serverClientId).build()
}
