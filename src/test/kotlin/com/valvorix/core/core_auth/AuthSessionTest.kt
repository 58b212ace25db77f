/*
 * Checks email and password sign-in end to end. Each test instance starts a content server, builds
 * the app's Apollo client to it with serverClient, and puts the auth interactor over that client
 * and a settings component. Each interactor call runs through runWithMainLooper, and teardown
 * disposes the header provider before stopping the server.
 */
package com.valvorix.core.core_auth

import android.app.Application
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Email and password sign-in through the auth interactor and repository, against the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthSessionTest {
    /**
     * Port 0 lets the system pick a free port. JUnit makes a new instance per test method, so each
     * test gets its own server.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val connection = serverClient(server.url(), utils)
    private val auth = authInteractor(connection.first, utils, settings)

    @After
    fun stop() {
        connection.second.dispose()
        server.stop()
    }

    @Test
    fun signInKeepsTheSessionUntilLogoutAndAWrongPasswordIsRefused() {
        runWithMainLooper { auth.logout() } // the settings core is shared by the tests of this run
        val refused = runWithMainLooper { auth.signInByLoginPass("fan@example.com", "wrong") }
        // A refused sign-in is expected as a Result2.Error value, not as a thrown exception.
        assertTrue(refused is Result2.Error)
        assertFalse(runWithMainLooper { auth.isAuthorized() })

        val session = runWithMainLooper { auth.signInByLoginPass("fan@example.com", "dynamo1927") }
        // The cast fails the test with ClassCastException if the sign-in returned an error
        // instead.
        assertEquals("u1", (session as Result2.Success).data.userId)
        assertTrue(runWithMainLooper { auth.isAuthorized() })
        assertEquals("u1", runWithMainLooper { settings.userSettings.getUserId() })

        runWithMainLooper { auth.logout() }
        assertFalse(runWithMainLooper { auth.isAuthorized() })
    }
}
