// Stand-in for Google's OAuth token service (see GoogleSignIn): no token can be issued here.
package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context
import java.io.IOException

object GoogleAuthUtil {
    @JvmStatic
    @Throws(IOException::class)
    fun getToken(context: Context, account: Account, scope: String): String =
        throw IOException("No Google account service")
}
