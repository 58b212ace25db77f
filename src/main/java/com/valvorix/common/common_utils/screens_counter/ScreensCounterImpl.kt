package com.valvorix.common.common_utils.screens_counter

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Counts shown screens separately per flag (inner screens apart from the others); every shown
 * screen emits the new count of its flag, which the main screen uses to pace interstitials.
 */
class ScreensCounterImpl(
    private val dispatchers: CoroutineDispatchers,
) : ScreensCounter {
    private val counters = mapOf(false to AtomicInteger(), true to AtomicInteger())
    private val shown = MutableSharedFlow<Pair<Boolean, Int>>(extraBufferCapacity = 16)

    override fun reset() {
        counters.values.forEach { it.set(0) }
    }

    override suspend fun screenShown(flag: Boolean) {
        withContext(dispatchers.background) {
            shown.emit(flag to counters.getValue(flag).incrementAndGet())
        }
    }

    override fun observeScreensCount(flag: Boolean): Flow<Int> =
        shown.filter { it.first == flag }.map { it.second }
}
