package com.valvorix.common.common_bl.ads.di

import android.content.Context
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_ads.domain.AdConfigSource
import com.valvorix.core.core_ads.domain.AdFetchSource
import com.valvorix.core.core_ads.domain.AdSlotSource
import com.valvorix.core.core_ads.domain.AdStatusSource
import com.valvorix.core.core_ads.domain.AdsDataSource
import com.valvorix.core.core_ads.domain.AdsManager

/** What the ads component takes from the app: the ads manager and the app open, ad slot, ad status and ad fetch sources of core_ads. */
interface AdsBlComponent {
    fun getContext(): Context
    fun getResultHandler(): ResultHandler
    fun getAdsManager(): AdsManager
    fun getAppOpenSource(): AdsDataSource
    fun getAdSlotSource(): AdSlotSource
    fun getAdStatusSource(): AdStatusSource
    fun getAdFetchSource(): AdFetchSource
    fun getAdConfigSource(): AdConfigSource
}
