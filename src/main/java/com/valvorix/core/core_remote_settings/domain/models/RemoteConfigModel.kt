/*
 * Holds one snapshot of remote settings in a single immutable data class: ad unit ids and
 * placement numbers, subscription product ids and variants, flags, and Long time values. It also
 * has a factory that builds a neutral fallback snapshot.
 */
package com.valvorix.core.core_remote_settings.domain.models

import com.valvorix.common.common_models.domain.remote_settings.BottomNavRemoteSettingsModel

/**
 * Only endpointUrl and antiDDOSHeader have defaults (both empty), so every other field must be
 * passed when the class is built. As a data class, its equality and copy() cover all fields, so
 * callers change one setting with copy(name = value) rather than rebuilding it.
 */
data class RemoteConfigModel(
    val bottomNav: BottomNavRemoteSettingsModel,
    val endpointUrl: String = "",
    val antiDDOSHeader: String = "",
    val adDisabled: Boolean,
    val adInterstitialScreenNumbers: String,
    val adNativeNewsFeedFrequency: Int,
    val adNativePostsFeedFrequency: Int,
    val showFeatureKeyStats: Boolean,
    val adsHeaderBannerUnitId: String,
    val adCommentAABannerUnitId: String,
    val appOpenUnitId: String,
    val adsTeaserUnitId: String,
    val adNativeUnitId: String,
    val adsDugoutContent: String,
    val adCatfishUnitId: String,
    val adCommentNativeBannerPosition: Int,
    val adBetAndWatchUnitId: String,
    val adNativeCommentUnitId: String,
    val shortSubscriptionProductId: String,
    val longSubscriptionProductId: String,
    val subscriptionPlanVariant: String,
    val subscriptionSettingsVariant: String,
    val adBannerUnit: String,
    val adInreadLarge: String,
    val adInreadSmall: String,
    val adsFooterUnitId: String,
    val onboardingCounter: Int,
    val subscriptionDisabled: Boolean,
    val facebookSupportEndTimeSeconds: Long,
    val specialOfferEndDateSeconds: Long,
    val realTrialDelayInHours: Long,
) {
    /**
     * The companion object lets the fallback be built as RemoteConfigModel.createDefault() without
     * an existing instance.
     */
    companion object {
        /**
         * Returns a new instance on each call. Every String field is empty, every Int and Long
         * field is zero, and every Boolean field is false, including adDisabled and
         * subscriptionDisabled. bottomNav is BottomNavRemoteSettingsModel(false).
         */
        fun createDefault(): RemoteConfigModel {
            // Passing endpointUrl and antiDDOSHeader explicitly repeats their constructor
            // defaults, so leaving them out would build an equal object.
            return RemoteConfigModel(
                bottomNav = BottomNavRemoteSettingsModel(false),
                endpointUrl = "",
                antiDDOSHeader = "",
                adDisabled = false,
                adInterstitialScreenNumbers = "",
                adNativeNewsFeedFrequency = 0,
                adNativePostsFeedFrequency = 0,
                showFeatureKeyStats = false,
                adsHeaderBannerUnitId = "",
                adCommentAABannerUnitId = "",
                appOpenUnitId = "",
                adsTeaserUnitId = "",
                adNativeUnitId = "",
                adsDugoutContent = "",
                adCatfishUnitId = "",
                adCommentNativeBannerPosition = 0,
                adBetAndWatchUnitId = "",
                adNativeCommentUnitId = "",
                shortSubscriptionProductId = "",
                longSubscriptionProductId = "",
                subscriptionPlanVariant = "",
                subscriptionSettingsVariant = "",
                adBannerUnit = "",
                adInreadLarge = "",
                adInreadSmall = "",
                adsFooterUnitId = "",
                onboardingCounter = 0,
                subscriptionDisabled = false,
                facebookSupportEndTimeSeconds = 0L,
                specialOfferEndDateSeconds = 0L,
                realTrialDelayInHours = 0L,
            )
        }
    }
}
