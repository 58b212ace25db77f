/*
 * Writes values through the settings component's sources and reads them back, covering main
 * settings, startup data and the ad and endpoint fields of the network settings. Both tests build
 * the component with buildSettingsComponent and work only through its properties.
 */
package com.valvorix.core.core_settings

import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.core.core_settings.domain.models.AppStartupModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsPersistenceTest {

    private fun settings(): SettingsComponent = buildSettingsComponent()

    @Test
    fun valuesWrittenThroughOneSourceAreReadByTheNextAndTheStartupSessionCounts() = runBlocking {
        val component = settings()
        val writer = component.mainSettings
        writer.setDarkMode(true)
        writer.setTableHintCounter(3)
        writer.setInAppRateUsRequested()
        // Stores a session count of 4; the read-back below must give 5.
        writer.setStartupData(AppStartupModel(true, false, true, 4))

        val reader = component.mainSettings
        assertTrue(reader.isDarkMode())
        assertEquals(3, reader.getTableHintCounter())
        assertTrue(reader.isInAppRateUsRequested())
        // the next start counts one session more than the stored one
        assertEquals(AppStartupModel(true, false, true, 5), reader.loadStartupData())
        // the device id is made once and kept
        assertEquals(reader.getDeviceId(), component.mainSettings.getDeviceId())
    }

    @Test
    fun flagsThatDefaultToTrueStayTrueUntilTurnedOffAndTheLocalAdSwitchOnlyAddsToTheRemoteOne() = runBlocking {
        val component = settings()
        val main = component.mainSettings
        assertTrue(main.isNeedShowMatchNotificationsDescription())
        main.setDontShowMatchNotificationsDescription()
        assertFalse(main.isNeedShowMatchNotificationsDescription())

        val network = component.networkSettings
        // no remote settings yet: ads count as disabled
        assertTrue(network.isAdDisabled())
        // Of the two numbers given, the test expects the 0 to read back as a news feed frequency
        // of 10 and the 7 as a posts feed frequency of 7, and ads to count as enabled afterwards.
        network.setNetworkSettings("h", "http://127.0.0.1:4000/graphql", false, "", 0, 7, "", "", "", "", false)
        assertFalse(network.isAdDisabled())
        assertEquals(10, network.getAdNativeNewsFeedScreenFrequency())
        assertEquals(7, network.getAdNativePostsFeedScreenFrequency())
        network.setAdsDisabledLocal(true)
        // The local switch turns ads off even though the remote values just stored leave them on.
        assertTrue(network.isAdDisabled())
        network.setOverwrittenEndpointUrl("http://127.0.0.1:4001/graphql")
        // The overwritten URL is read back in place of the one stored with setNetworkSettings.
        assertEquals("http://127.0.0.1:4001/graphql", network.getEndpointUrl())
    }
}
