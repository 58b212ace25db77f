/*
 * Runs the settings interactors from SettingsApiHolder.create over the same settings stores that
 * the test writes to directly. Those stores outlive a single test, so three values are reset
 * first. After that, each assertion depends on the writes before it: the table hint counter, a
 * stored date checked once per day, and a dismissed flag.
 */
package com.valvorix.common.common_bl

import com.valvorix.common.common_bl.page.di.SettingsApiHolder
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.settings.di.SettingsSource
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponentHolder
import com.valvorix.core.core_settings.buildSettingsComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsInteractorsTest {

    /**
     * Built once per test instance. settingsApi reads these same stores, so the interactors see
     * the direct writes below.
     */
    private val core = buildSettingsComponent()

    /** The settings component as the app builds it, over the settings stores. */
    private fun settingsApi(): SettingsApi {
        val utils = buildAppComponent()
        return SettingsApiHolder.create(object : SettingsSource {
            override fun userDataSource() = core.userSettings
            override fun mainSettings() = core.mainSettings
            override fun resultHandler() = utils.resultHandler
            // Each call creates a new remote config component from RemoteSettingsComponentHolder.
            override fun remoteConfigSource() = RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
            override fun dateUtils() = utils.dateUtils
        })
    }

    @Test
    fun tableHintShowsOnTheFirstThreeActivationsAndFacebookDeprecationOncePerDay() = runBlocking {
        val api = settingsApi()
        // a fresh install (the stores are process-wide here)
        core.mainSettings.setTableHintCounter(0)
        core.mainSettings.setLastShowFBDeprecationDate("")
        core.mainSettings.setSuspendedPlayerHintDismissed(false)

        // Trace: with the counter at 0 the hint shows, after two saves it still shows, and the
        // third save hides it.
        assertTrue(api.checkShouldShowTableHintInteractor.execute().getOrThrow())
        api.saveTableHintIsShownInteractor.execute().getOrThrow()
        api.saveTableHintIsShownInteractor.execute().getOrThrow()
        assertTrue(api.checkShouldShowTableHintInteractor.execute().getOrThrow())
        api.saveTableHintIsShownInteractor.execute().getOrThrow()
        assertFalse(api.checkShouldShowTableHintInteractor.execute().getOrThrow())

        // the first call today stores the date and does not ignore; the next one ignores
        assertFalse(api.settingsDomain.execute().getOrThrow())
        assertTrue(api.settingsDomain.execute().getOrThrow())

        // the suspended-player hint shows until it is dismissed
        assertTrue(api.checkShouldShowSuspendedHintInteractor.execute().getOrThrow())
        // Passing true is what stops the suspended hint from showing, as the next check confirms.
        api.setSettingsPendingInteractor.execute(true).getOrThrow()
        assertFalse(api.checkShouldShowSuspendedHintInteractor.execute().getOrThrow())
    }
}
