// Stand-in for Facebook Login: no Facebook sign-in happens here; logging out only forgets the
// (never set) session.
package com.facebook.login

class LoginManager private constructor() {
    @Volatile
    var isLoggedIn = false
        private set

    fun logOut() {
        isLoggedIn = false
    }

    companion object {
        private val shared by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = shared
    }
}
