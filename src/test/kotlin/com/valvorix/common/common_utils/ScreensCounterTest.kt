/*
 * Checks that the screens counter emits a running count of main screens, does not count screens
 * flagged as inner, and restarts after reset. Collection is started undispatched before any screen
 * is shown, so no emission is missed.
 */
package com.valvorix.common.common_utils

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensCounterTest {
    @Test
    fun mainScreensAreCountedApartFromInnerOnesUntilReset() = runBlocking {
        val counter = buildAppComponent().screensCounter
        // take(3) ends the collection after three counts. Trace: shown gives 1, the inner screen
        // gives nothing, shown gives 2, reset, then shown(false) gives 1.
        val counts = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(5_000) { counter.observeScreensCount(false).take(3).toList() }
        }

        counter.screenShown()
        counter.screenShown(true)
        counter.screenShown()
        counter.reset()
        counter.screenShown(false)

        assertEquals(listOf(1, 2, 1), counts.await())
    }
}
