package com.valvorix.common.common_ui.presentation

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A date in another layout than year-month-day falls back to the current time instead of failing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateFormatterTest {

    @Test
    fun dateInAnotherLayoutParsesToNow() {
        val before = System.currentTimeMillis()
        val millis = DateFormatter.parseDateToMillis("01.08.2024")!!
        assertTrue(millis in before..System.currentTimeMillis())
    }
}
