/*
 * Holds an ads manager, a native ad mapper, a context and coroutine dispatchers as constructor
 * properties of an AdsBetAndWatchSource implementation whose body declares no members of its own.
 */
package com.valvorix.core.core_ads.domain.impl

import android.content.Context
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.core.core_ads.domain.AdsBetAndWatchSource
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.mapper.NativeAdMappers

internal class AdsBetAndWatchImpl(
    private val adsManager: AdsManager,
    private val adsBetAndWatchMapper: NativeAdMappers,
    private val context: Context,
    private val dispatcherProvider: CoroutineDispatchers
) : AdsBetAndWatchSource {

}
