/*
 * Fetches the remote config with no config server behind it and checks that the values are the
 * in-app defaults.
 */
package com.valvorix.core.core_remote_settings

import android.os.Looper
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {

    @Test
    fun withoutAServerTheFetchedConfigIsTheInAppDefaults() {
        val source = RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
        // the fetch answers on the main thread: run it elsewhere and let the main looper work
        @Suppress("OPT_IN_USAGE")
        val fetch = GlobalScope.async(Dispatchers.IO) { source.fetchAndActivate() }
        // Until the fetch completes, the main looper is drained every 5 ms so the work it posts
        // there can run; without this the IO coroutine would never finish.
        while (!fetch.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The deferred is already complete, so runBlocking only unwraps its value or rethrows its
        // failure.
        val config = runBlocking { fetch.await() }

        assertEquals(10, config.adNativeNewsFeedFrequency)
        assertEquals(5, config.adNativePostsFeedFrequency)
        assertFalse(config.adDisabled)
        assertFalse(config.bottomNav.showValuesTab)
        assertEquals("", config.endpointUrl)
    }
}
