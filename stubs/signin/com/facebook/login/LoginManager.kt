// Stand-in for Facebook Login: no Facebook sign-in happens here. logIn opens nothing, so a
// registered callback is never called (the sign-in never completes); logging out only forgets the
// (never set) session.
package com.facebook.login

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken) {
    class AccessToken(val token: String)
}

class LoginManager private constructor() {
    @Volatile
    var isLoggedIn = false
        private set

    private val callbacks = mutableMapOf<CallbackManager, FacebookCallback<LoginResult>>()

    fun logIn(fragment: Fragment, permissions: Collection<String>) {}

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        synchronized(callbacks) { callbacks[callbackManager] = callback }
    }

    fun unregisterCallback(callbackManager: CallbackManager) {
        synchronized(callbacks) { callbacks.remove(callbackManager) }
    }

    fun logOut() {
        isLoggedIn = false
    }

    companion object {
        private val shared by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = shared
    }
}
