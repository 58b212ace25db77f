/*
 * Declares the ad switches and ad data that the ads module reads. Shown callers rely on a few of
 * them: AdsModule calls init() on each new manager, CustomFormatAdLoader consults isAdsEnabled
 * before every load, and CommentChatNativeAdSource needs getAdsConfig for the template id. Most
 * calls suspend; only init, isAdsEnabled, isAdVisible and getAdsConfig do not.
 */
package com.valvorix.core.core_ads.domain

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_models.domain.ads.AdContentModel
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdNativeModel
import com.valvorix.common.common_models.domain.ads.AdPostscriptModel
import com.valvorix.common.common_models.domain.ads.AdUnit
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

/** The ad switches, ad units and feed ad placement from the remote config. */
interface AdsManager {
    fun init()
    /**
     * Each of the three addNative methods takes a start index (the content variant also takes an
     * interval) and returns the resulting list paired with a nullable Int.
     */
    suspend fun addNativeToContentItemsIfAdsEnabled(firstInsertPosition: Int, interval: Int, items: List<ListItem>, request: AdManagerRequestModel): Pair<List<ListItem>, Int?>
    suspend fun saveAd(request: AdManagerRequestModel): AdNativeModel?
    suspend fun getAdsAppOpenUnitId(): String
    suspend fun resetAds(): List<String>
    suspend fun getAdsCatfishModel(): AdUnit?
    suspend fun addNativeToPostsIfAdsEnabled(firstInsertPosition: Int, items: List<ListItem>, request: AdManagerRequestModel): Pair<List<ListItem>, Int?>
    /**
     * When this is false, every CustomFormatAdLoader load returns null without making a request.
     */
    fun isAdsEnabled(): Boolean
    fun isAdVisible(itemId: Int): Boolean
    suspend fun trackAdClick(): String
    suspend fun getAdsDugoutContent(): String
    suspend fun fetchPrices(): String
    suspend fun loadInterstitial(): String
    suspend fun loadNative(): String
    suspend fun refreshAds(): List<String>
    suspend fun getAdsTeaserUnitId(): String
    suspend fun getAdsCommentAABanner(): AaBannerModel?
    suspend fun getAdsHeaderBannerModel(): AdsHeaderBannerModel?
    suspend fun getAdsFooterBannerModel(): AdsFooterBannerModel?
    suspend fun markAdShown(request: AdManagerRequestModel): AdContentModel?
    suspend fun addNativeToNewsIfAdsEnabled(firstInsertPosition: Int, items: List<ListItem>, request: AdManagerRequestModel): Pair<List<ListItem>, Int?>
    suspend fun getAdsBannerModel(): AdsBannerModel?
    suspend fun fetchNextAd(): String
    /**
     * A null result here ends CommentChatNativeAdSource.fetchAll early, before the remote config
     * is fetched.
     */
    fun getAdsConfig(): AdPostscriptModel?
}
