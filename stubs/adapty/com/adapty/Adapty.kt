// Stand-in for the Adapty billing SDK: no store or billing service runs here. It answers unpaid:
// the profile has no active access level and no subscription, and purchases never succeed.
// Nothing here can make a profile paid; only test code may do that, from the tests.
package com.adapty

import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult

object Adapty {
    @Volatile
    private var config: AdaptyConfig? = null
    private val integrationIds = mutableMapOf<String, String>()

    /** Null here: every profile is a new, unpaid one. */
    @Volatile
    private var profile: AdaptyProfile? = null

    fun activate(context: Context, config: AdaptyConfig) {
        this.config = config
    }

    fun setIntegrationIdentifier(key: String, value: String, callback: (AdaptyError?) -> Unit) {
        synchronized(integrationIds) { integrationIds[key] = value }
        callback(null)
    }

    fun getProfile(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        val id = config?.customerUserId
        if (id == null) {
            callback(AdaptyResult.Error(AdaptyError("Adapty is not activated")))
        } else {
            callback(AdaptyResult.Success(profile ?: AdaptyProfile(profileId = id)))
        }
    }

    /** A paywall of the placement: the stand-in has no products to sell on it. */
    fun getPaywall(placementId: String, callback: (AdaptyResult<AdaptyPaywall>) -> Unit) {
        if (config == null) {
            callback(AdaptyResult.Error(AdaptyError("Adapty is not activated")))
        } else {
            callback(AdaptyResult.Success(AdaptyPaywall(placementId = placementId, name = placementId)))
        }
    }

}
