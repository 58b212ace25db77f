/*
 * Keeps network and ad settings in a nested networkSettings message inside a DataStore of
 * Settings, and exposes them as one-shot suspend reads and writes. Getters read a single snapshot
 * and replace absent values with empty strings, false, or fixed defaults. Setters run inside
 * updateData and rebuild only the nested message from its current copy, so fields a setter does
 * not touch keep their stored values. The endpoint URL and the ad-disabled flag are each resolved
 * from two stored fields.
 */
package com.valvorix.core.core_settings.data.network_settings

import androidx.datastore.core.DataStore
import com.valvorix.core.core_settings.Settings
import com.valvorix.core.core_settings.Settings.BooleanDefaultTrue
import com.valvorix.core.core_settings.data.ext.valueOrFalse
import com.valvorix.core.core_settings.data.ext.valueOrTrue
import com.valvorix.core.core_settings.data.ext.withValue
import kotlinx.coroutines.flow.first

/**
 * Each getter calls data.first(), so it suspends until the store emits once and returns that
 * snapshot only; later changes need a new call.
 */
class NetworkSettingsLocalSourceImpl(
    private val settingsDataStore: DataStore<Settings>,
) : NetworkSettingsLocalSource {

    override suspend fun getAntiDDOSHeader(): String =
        settingsDataStore.data.first()?.networkSettings?.ddosValidationHeader ?: ""

    /**
     * Returns the override URL when it is non-empty, otherwise the stored endpointUrl.
     */
    override suspend fun getEndpointUrl(): String {
        val networkSettings = settingsDataStore.data.first()?.networkSettings
        // An empty override counts as unset: "" becomes null, so the elvis below falls back to
        // endpointUrl.
        val overwrittenEndpointUrl = networkSettings?.overwrittenEndpointUrl.orEmpty()
            .takeIf { it.isNotEmpty() }
        return overwrittenEndpointUrl ?: networkSettings?.endpointUrl.orEmpty()
    }

    /**
     * A stored 0 gives the default 10 and a stored 7 gives 7; any non-zero value, negatives
     * included, is returned as stored.
     */
    override suspend fun getAdNativeNewsFeedScreenFrequency(): Int {
        val networkSettings = settingsDataStore.data.first()
        val adNativeFrequency = networkSettings?.networkSettings?.adNativeNewsFeedFrequency
        return if (adNativeFrequency != null && isFrequencyValid(adNativeFrequency)) {
            adNativeFrequency
        } else {
            10 // default value
        }
    }

    /**
     * Same rule as the news-feed frequency, but the default is 5.
     */
    override suspend fun getAdNativePostsFeedScreenFrequency(): Int {
        val networkSettings = settingsDataStore.data.first()
        val adNativeFrequency = networkSettings?.networkSettings?.adNativePostsFeedFrequency
        return if (adNativeFrequency != null && isFrequencyValid(adNativeFrequency)) {
            adNativeFrequency
        } else {
            5 // default value
        }
    }

    override suspend fun getAdInterstitialScreenNumbers(): String {
        return settingsDataStore.data.first()?.networkSettings?.adInterstitialScreenNumbers.orEmpty()
    }

    // Default true
    override suspend fun isAdDisabled(): Boolean {
        val networkSettings = settingsDataStore.data.first()
        val adDisabledParam = networkSettings?.networkSettings?.adDisabled?.valueOrTrue ?: true
        val adDisabledLocal = networkSettings?.networkSettings?.adDisabledLocal?.valueOrFalse ?: false
        return adDisabledParam || adDisabledLocal
    }

    /**
     * Reads only the local flag, ignoring the server value that isAdDisabled also checks.
     */
    override suspend fun isAdsDisabledLocal(): Boolean {
        val networkSettings = settingsDataStore.data.first()
        return networkSettings?.networkSettings?.adDisabledLocal?.valueOrFalse ?: false
    }

    override suspend fun getNativeAdUnitId(): String {
        return settingsDataStore.data.first()?.networkSettings?.adNativeUnitId.orEmpty()
    }

    /**
     * Returns the raw override, which may be empty, unlike getEndpointUrl.
     */
    override suspend fun getOverwrittenEndpointUrl(): String {
        return settingsDataStore.data.first()?.networkSettings?.overwrittenEndpointUrl.orEmpty()
    }

    override suspend fun hasActiveSubscription(): Boolean {
        return settingsDataStore.data.first()?.networkSettings?.subscriptionActive ?: false
    }

    /**
     * An empty string makes getEndpointUrl use endpointUrl again.
     */
    override suspend fun setOverwrittenEndpointUrl(endpointUrl: String) {
        settingsDataStore.updateData { settings ->
            settings
                .toBuilder()
                .setNetworkSettings(
                    settings
                        .networkSettings
                        .toBuilder()
                        .setOverwrittenEndpointUrl(endpointUrl)
                        .build()
                )
                .build()
        }
    }

    /**
     * Writes the server-provided fields in one updateData transaction. overwrittenEndpointUrl and
     * adDisabledLocal are not set here, so a local override and a local ad opt-out survive this
     * call.
     */
    override suspend fun setNetworkSettings(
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
        hasPlayMarketActivePremium: Boolean
    ) {
        settingsDataStore.updateData { settings ->
            settings
                .toBuilder()
                .setNetworkSettings(
                    settings.networkSettings
                        .toBuilder()
                        .setDDOSValidationHeader(antiDDOSHeader)
                        .setEndpointUrl(endpointUrl)
                        .setAdDisabled(BooleanDefaultTrue.newBuilder().withValue(adDisabled).build())
                        .setAdInterstitialScreenNumbers(adInterstitialScreenNumbers)
                        .setAdNativeNewsFeedFrequency(adNativeNewsFeedFrequency)
                        .setAdNativePostsFeedFrequency(adNativePostsFeedFrequency)
                        .setAdAppOpenUnitId(adAppOpenUnitId)
                        .setAdNativeUnitId(adNativeUnitId)
                        .setAdTeaserUnitId(adTeaserUnitId)
                        .setAdCatfishUnitId(adCatfishUnitId)
                        .setSubscriptionActive(hasPlayMarketActivePremium) // true если активна подписка в PlayMarket
                        .build()
                )
                .build()
        }
    }

    /**
     * Changes only the local ad flag. The server value stays as it is, and isAdDisabled combines
     * the two.
     */
    override suspend fun setAdsDisabledLocal(disabled: Boolean) {
        settingsDataStore.updateData { settings ->
            settings
                .toBuilder()
                .setNetworkSettings(
                    settings.networkSettings
                        .toBuilder()
                        .setAdDisabledLocal(BooleanDefaultTrue.newBuilder().withValue(disabled).build())
                        .build()
                )
                .build()
        }
    }

    /**
     * Updates only the subscription flag, without rewriting the other server fields that
     * setNetworkSettings writes.
     */
    override suspend fun setHasActiveSubscription(value: Boolean) {
        settingsDataStore.updateData { settings ->
            settings
                .toBuilder()
                .setNetworkSettings(
                    settings.networkSettings
                        .toBuilder()
                        .setSubscriptionActive(value)
                        .build()
                )
                .build()
        }
    }

    /**
     * Only zero is rejected; any other value, negatives included, counts as valid.
     */
    private fun isFrequencyValid(frequency: Int): Boolean = frequency != 0
}
