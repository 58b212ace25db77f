package com.valvorix.core.core_auth.presentation.google

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** Google sign-in over a screen: each call gives the Google id token, or null when none comes. */
interface GoogleSignInHandler {
    /** Takes a weak reference, so the handler does not keep the activity alive. */
    fun attach(activity: WeakReference<Activity>, requestCode: Int)

    fun bind(fragment: Fragment)

    fun destroy()

    suspend fun handleSignInResult(data: Intent?): String?

    suspend fun requestGoogleSignIn(): String?

    fun signOut()
}
