/*
 * Contract for the locally kept network and ad settings. setNetworkSettings writes the
 * remote-config values in one call, while the overwritten endpoint, the local ad switch and the
 * subscription flag each have a setter of their own.
 */
package com.valvorix.core.core_settings.data.network_settings

/** Server endpoint, anti-DDoS header and ad settings taken from remote config, kept locally. */
interface NetworkSettingsLocalSource {
    suspend fun getAntiDDOSHeader(): String
    suspend fun getEndpointUrl(): String
    suspend fun getAdNativeNewsFeedScreenFrequency(): Int
    suspend fun getAdNativePostsFeedScreenFrequency(): Int
    suspend fun getAdInterstitialScreenNumbers(): String
    suspend fun isAdDisabled(): Boolean
    suspend fun isAdsDisabledLocal(): Boolean
    suspend fun getNativeAdUnitId(): String
    suspend fun getOverwrittenEndpointUrl(): String
    suspend fun hasActiveSubscription(): Boolean
    suspend fun setOverwrittenEndpointUrl(endpointUrl: String)
    /**
     * Some values written here have no getter in this interface, such as the app-open, teaser and
     * catfish unit ids.
     */
    suspend fun setNetworkSettings(
        antiDDOSHeader: String,
        endpointUrl: String,
        adDisabled: Boolean,
        adInterstitialScreenNumbers: String,
        adNativeNewsFeedFrequency: Int,
        adNativePostsFeedFrequency: Int,
        adAppOpenUnitId: String,
        adTeaserUnitId: String,
        adNativeUnitId: String,
        adCatfishUnitId: String,
        hasPlayMarketActivePremium: Boolean,
    )
    suspend fun setAdsDisabledLocal(disabled: Boolean)
    suspend fun setHasActiveSubscription(value: Boolean)
}
