/*
 * Presents a flow of screen counts as a flow of ad-visibility booleans. Each collect subscribes to
 * upstream anew, wrapping the given collector in a fresh ScreensCounterMapCollector.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.core.core_ads.domain.AdsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreensCounterMappedFlow(
    private val upstream: Flow<Int>,
    private val adsRepository: AdsRepository,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ScreensCounterMapCollector(collector, adsRepository))
    }
}
