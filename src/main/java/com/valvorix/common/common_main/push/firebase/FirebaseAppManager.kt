package com.valvorix.common.common_main.push.firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData

/**
 * The app's Firebase messaging handle (PushModule.provideFirebaseProvider). A token refresh drops the
 * current token and asks for a new one; dispose drops it.
 */
class FirebaseAppManager(
    private val context: Context,
    private val appInitialData: AppInitialData,
    private val firebaseTestAppOptionProvider: FirebaseTestAppOptionProvider,
) : FirebaseAppInitializer {

    override fun getFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    override fun refreshToken() {
        getFirebaseMessaging().deleteToken().addOnCompleteListener { getFirebaseMessaging().token }
    }

    override fun dispose() {
        getFirebaseMessaging().deleteToken()
    }
}
