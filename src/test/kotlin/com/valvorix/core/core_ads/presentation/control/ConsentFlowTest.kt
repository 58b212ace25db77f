package com.valvorix.core.core_ads.presentation.control

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The GDPR consent step at the start: with no consent form to show, the app goes on, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentFlowTest {
    @Test
    fun consentFlowEndsOnceWhenNoFormIsAvailable() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ended = 0

        ConsentManager().showAd(activity) { ended++ }

        assertEquals(1, ended)
    }
}
