package com.valvorix.core.core_network.source

/**
 * Push settings calls to the server for this device's push token; a failed call throws. The
 * language may be left out of the match and social calls.
 */
interface PushSettingsSource {
    /** Gives the social notifications state the server stored. */
    suspend fun setPushSocialEnabled(devicePushToken: String, language: String? = null, state: Boolean, isSignedIn: Boolean): Boolean

    suspend fun setPushMatchesEnabled(devicePushToken: String, language: String? = null, state: Boolean, isSignedIn: Boolean)

    suspend fun setPushEnabled(devicePushToken: String, state: Boolean, language: String)
}
