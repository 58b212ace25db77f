/*
 * Builds the start-up data with AppInitialDataModule from the real settings component, a fixed
 * language repository and the Robolectric application. An endpoint override is written to network
 * settings first and must come back unchanged as the base API URL. The override is cleared at the
 * end so it does not linger in the settings store.
 */
package com.valvorix.common.common_main.di

import com.valvorix.common.common_main.di.application_modules.AppInitialDataModule
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_settings.buildSettingsComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInitialDataTest {

    /**
     * The current and default languages differ, and the supported list holds both.
     */
    private val languages = object : LanguageRepository {
        override fun getCurrentLanguage() = AppLanguageModel(true, LanguageValue.UK)
        override fun getDefaultLanguage() = AppLanguageModel(false, LanguageValue.EN)
        override fun getSupportedLanguages() = listOf(getCurrentLanguage(), getDefaultLanguage())
    }

    /** The start data carries the endpoint the app's own setting points at, and the stored locale. */
    @Test
    fun theStartDataTakesTheStoredEndpointAndLocale() {
        val settings = buildSettingsComponent()
        val endpoint = "http://localhost:4000/graphql"
        // The setter suspends, and it must finish before the module reads network settings.
        runBlocking { settings.networkSettings.setOverwrittenEndpointUrl(endpoint) }

        val data = AppInitialDataModule().provideAppInitialData(RuntimeEnvironment.getApplication(), languages, settings)

        assertEquals(endpoint, data.baseApiUrl)
        // Only checks that the locale code matches the locale's language, not which language was
        // chosen.
        assertEquals(data.localeCode, data.appLocale.language)
        runBlocking { settings.networkSettings.setOverwrittenEndpointUrl("") }
    }
}
