package ru.pelrorex.dinamokiev

import com.valvorix.common.common_main.push.firebase.FCMService
import com.valvorix.core.core_settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication

@LazyApplication(LazyApplication.LazyLoad.ON)
class NewPushTokenIsRegisteredTest : AppStartBase() {
    @Test
    fun newPushTokenIsSentToTheServerAndMarkedSynced() {
        start()
        // Firebase hands the app a new device token: the app stores it and sends its notification
        // settings for it to the content server; an accepted request marks the token as synced
        Robolectric.buildService(FCMService::class.java).create().get().onNewToken("device-token-2")
        val file = app().filesDir.resolve("datastore/user_prefs.proto")
        fun push() = file.inputStream().use { Settings.parseFrom(it) }.pushSettings
        val deadline = System.currentTimeMillis() + 30_000
        while (!push().pushSent && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertEquals("device-token-2", push().pushToken)
        assertTrue(push().pushSent)
    }
}
