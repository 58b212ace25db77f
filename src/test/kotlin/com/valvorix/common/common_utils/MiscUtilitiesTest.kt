/*
 * Groups small checks of shared helpers. The resource manager reads strings through the activity
 * the watcher reports as resumed. The result API turns a timeout and several failures into errors.
 * A list search starts at a given index. Date conversion yields empty text or null on bad input.
 * The transfer windows list alternates seasons. Each test builds its own app component where it
 * needs one.
 */
package com.valvorix.common.common_utils

import android.app.Activity
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.transfers.TransferWindowModel
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_utils.extension.indexOfFirstMatch
import com.valvorix.common.common_utils.result_api.ZipOperationResultsException
import com.valvorix.common.common_utils.result_api.runWithResultSuspend
import com.valvorix.common.common_utils.result_api.zipThreeResults
import com.valvorix.common.common_utils.util.TransfersUtil
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MiscUtilitiesTest {

    @Test
    fun resourceManagerReadsThroughTheResumedActivity() {
        val app = RuntimeEnvironment.getApplication()
        val component = buildAppComponent()
        val watcher = component.activitiesWatcher
        // The watcher is registered on the application before any activity exists, so it receives
        // that activity's lifecycle callbacks. Until an activity resumes, the resource manager is
        // expected to return the application's own string.
        watcher.observe(app)
        val resourceManager = component.resourceManager
        assertEquals(app.getString(android.R.string.ok), resourceManager.getString(android.R.string.ok))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertSame(activity, watcher.getResumedActivity())
        assertEquals(activity.getString(android.R.string.cancel), resourceManager.getString(android.R.string.cancel))
    }

    @Test
    fun resultApiTurnsTimeoutsAndFailuresIntoErrors() = runBlocking {
        // With a 50 ms timeout the 1 s delay is cut off. The call is expected to return an Error
        // wrapping TimeoutCancellationException rather than throw.
        val timedOut = runWithResultSuspend(timeoutMs = 50) { delay(1_000) }
        assertTrue((timedOut as Result2.Error).error is TimeoutCancellationException)

        val first = IllegalStateException("first")
        val third = IllegalArgumentException("third")
        // The errors at positions 0 and 2 are both kept, keyed by position, in one
        // ZipOperationResultsException. The Success at position 1 does not appear in the map.
        val zipped = zipThreeResults(Result2.Error(first), Result2.Success(2), Result2.Error(third))
        val errors = ((zipped as Result2.Error).error as ZipOperationResultsException).errors
        assertEquals(mapOf(0 to first, 2 to third), errors)
    }

    @Test
    fun indexOfFirstMatchSearchesFromThePlaceGiven() {
        val items = listOf("header", "post", "news", "post", "post")
        assertEquals(1, items.indexOfFirstMatch { it == "post" })
        // From index 2 the "post" at 1 is skipped and the one at 3 is found. From 4 the start
        // index itself matches. From 1 the only "header" lies before the start, so the result is
        // -1.
        assertEquals(3, items.indexOfFirstMatch(2) { it == "post" })
        assertEquals(4, items.indexOfFirstMatch(4) { it == "post" })
        assertEquals(-1, items.indexOfFirstMatch(1) { it == "header" })
    }

    @Test
    fun dateUtilsConvertsAndGivesEmptyTextForUnparsableDates() {
        val dateUtils = buildAppComponent().dateUtils
        assertEquals("05.03.2024", dateUtils.convertDateFormat("2024-03-05T10:00:00+02:00", "yyyy-MM-dd'T'HH:mm:ssX", "dd.MM.yyyy"))
        // "5 March" does not fit the ISO pattern, so conversion is expected to give empty text
        // rather than throw. parseToTimeMs likewise returns null for unparsable input.
        assertEquals("", dateUtils.convertDateFormat("5 March", "yyyy-MM-dd'T'HH:mm:ssX", "dd.MM.yyyy"))
        assertNull(dateUtils.parseToTimeMs("not a date"))
    }

    @Test
    fun transferWindowsAlternateBackwardsFromTheCurrentOne() {
        // The first window is taken as the current one. From SUMMER of year Y the list is expected
        // to go to WINTER of Y, then SUMMER of Y−1. From WINTER of Y it goes to SUMMER of Y−1,
        // then WINTER of Y−1.
        val windows = TransfersUtil().transferWindows(3)
        val current = windows.first()
        val expectedSecond =
            if (current.transferWindowType == TransferWindowType.SUMMER) {
                TransferWindowModel(TransferWindowType.WINTER, current.year)
            } else {
                TransferWindowModel(TransferWindowType.SUMMER, current.year - 1)
            }
        assertEquals(expectedSecond, windows[1])
        assertEquals(current.year - 1, windows[2].year)
        assertEquals(current.transferWindowType, windows[2].transferWindowType)
    }
}
