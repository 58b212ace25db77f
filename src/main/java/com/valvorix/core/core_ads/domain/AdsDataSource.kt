package com.valvorix.core.core_ads.domain

import com.valvorix.core.core_ads.models.AdModel

/** The app-open ad: the one loaded earlier, or a new load for an ad unit. */
interface AdsDataSource {
    suspend fun getAppOpenAd(): AdModel?

    suspend fun loadAppOpenAd(adUnitId: String): AdModel?
}
