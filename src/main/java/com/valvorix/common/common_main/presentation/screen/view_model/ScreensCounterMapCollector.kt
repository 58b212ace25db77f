/*
 * Maps each screen count to ad visibility by asking AdsRepository and forwards the resulting
 * boolean downstream.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.core.core_ads.domain.AdsRepository
import kotlinx.coroutines.flow.FlowCollector

class ScreensCounterMapCollector(
    private val downstream: FlowCollector<Boolean>,
    private val adsRepository: AdsRepository,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // For example, a count of 5 becomes isAdVisible(currentScreensCount = 5); the next count
        // waits until downstream returns.
        downstream.emit(adsRepository.isAdVisible(value))
    }
}
