package com.valvorix.core.core_auth.data.facebook

import android.content.Intent
import androidx.fragment.app.Fragment

/** Facebook sign-in over a screen; signIn gives the Facebook access token, or null. */
interface FacebookAuthSource {
    suspend fun signIn(fragment: Fragment): String?

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun destroy()
}
