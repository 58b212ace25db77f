// Stand-in for the Facebook SDK's callback types (see com.facebook.login.LoginManager): no
// activity result of a Facebook screen ever arrives here.
package com.facebook

import android.content.Intent

class FacebookException(message: String) : RuntimeException(message)

interface FacebookCallback<R> {
    fun onSuccess(result: R)
    fun onCancel()
    fun onError(error: FacebookException)
}

class CallbackManager private constructor() {
    /** Tells whether the result was a Facebook screen's; none is. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManager()
    }
}
