/*
 * Turns the callback-based Facebook login into one suspending call. signIn registers a callback on
 * the shared LoginManager with the CallbackManager this instance owns, then starts a login asking
 * for email and public_profile. The answer only comes once the host forwards its activity result
 * through onActivityResult, and destroy unregisters the callback.
 */
package com.valvorix.core.core_auth.data.facebook

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.valvorix.common.common_utils.logger.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class FacebookAuthServicesImpl : FacebookAuthSource {

    private val callbackManager = CallbackManager.Factory.create()

    /** Resumes with the token once the Facebook screen answers; cancel and error give null. */
    override suspend fun signIn(fragment: Fragment): String? = suspendCancellableCoroutine { continuation ->
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The isActive checks stop a cancelled or already resumed continuation from being
                // resumed again, which would throw.
                if (continuation.isActive) continuation.resume(result.accessToken.token)
            }

            override fun onCancel() {
                if (continuation.isActive) continuation.resume(null)
            }

            override fun onError(error: FacebookException) {
                Logger.log(error)
                if (continuation.isActive) continuation.resume(null)
            }
        })
        LoginManager.getInstance().logIn(fragment, listOf("email", "public_profile"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without this forwarding no callback fires, and signIn stays suspended.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun destroy() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }
}
