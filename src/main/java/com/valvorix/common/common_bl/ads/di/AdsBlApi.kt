/*
 * Lists the ad interactors, one use case among them, that other modules read from the ads
 * component, so callers depend only on this interface. Each name matches a property that the Impl
 * in AdsComponentBuilderFactory overrides, and that getter builds a new object on every read.
 */
package com.valvorix.common.common_bl.ads.di

import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase
import com.valvorix.common.common_bl.ads.domain.GetAppOpenAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetCatfishAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.ads.domain.LoadAppOpenAdInteractor

/** The ad interactors other modules take. */
interface AdsBlApi {
    val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
    val getFooterBannerAdInteractor: GetFooterBannerAdInteractor
    val getBannerAdInteractor: GetBannerAdInteractor
    val getCatfishAdInteractor: GetCatfishAdInteractor
    val getAppOpenAdInteractor: GetAppOpenAdInteractor
    /**
     * Loads the next app open ad, while getAppOpenAdInteractor returns one loaded earlier; the
     * builder also gives this one the ads manager.
     */
    val loadAppOpenAdInteractor: LoadAppOpenAdInteractor
    /**
     * Returns the content as a String wrapped in Result2, not as a model.
     */
    val getDugoutContentInteractor: GetDugoutContentInteractor
    val getTeaserAdInteractor: GetTeaserAdInteractor
    val getBookmakersWidgetAdInteractor: GetBookmakersWidgetAdInteractor
    val getAABannerAdInteractor: GetAABannerAdInteractor
    /**
     * Yields the chat and comment native banner and is built from the ad fetch source, without the
     * ads manager.
     */
    val getAdsDetailsUseCase: GetAdsDetailsUseCase
    val getBettingOddsAdInteractor: GetBettingOddsAdInteractor
}
