/*
 * Adapts the app component, the core ads component and a context to the ads business layer's
 * dependency interface and keeps no state. The context is returned as given, the result handler
 * comes from commonUtilsApi, and the six remaining getters each call one adsCoreApi method on
 * every access.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_bl.ads.di.AdsBlComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_ads.di.AdsComponent

/** What the ads business layer takes from the app: the core ads component's manager and sources. */
class AdsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val adsCoreApi: AdsComponent,
    private val context: Context,
) : AdsBlComponent {
    override fun getContext() = context
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getAdsManager() = adsCoreApi.adsConfig()
    override fun getAppOpenSource() = adsCoreApi.adsTracker()
    override fun getAdSlotSource() = adsCoreApi.bannerRepository()
    override fun getAdStatusSource() = adsCoreApi.adsInteractor()
    override fun getAdFetchSource() = adsCoreApi.remoteRepository()
    override fun getAdConfigSource() = adsCoreApi.adsConfigRepository()
}
