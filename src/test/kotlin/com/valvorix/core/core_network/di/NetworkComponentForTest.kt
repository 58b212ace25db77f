/*
 * Builds a network component the way the app does, for tests that need real sources against a
 * local server. The endpoint setting is overwritten first, and English-only language data and a
 * push configuration with pushes disabled are supplied. The start data is built from those
 * settings and wrapped as the component's network dependencies.
 */
package com.valvorix.core.core_network.di

import com.valvorix.common.common_main.di.application_modules.AppInitialDataModule
import com.valvorix.common.common_main.di.application_modules.AppPushSubscriptionsComponentImpl
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings
import com.valvorix.core.core_settings.di.SettingsComponent
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The network component as the app builds it (English only, no push), its endpoint setting pointed at [serverUrl]. */
fun buildNetworkComponent(serverUrl: String, settings: SettingsComponent, utils: AppComponent): NetworkComponent {
    val app = RuntimeEnvironment.getApplication()
    // The setter runs inside runBlocking, so the overwrite is finished before the settings are
    // passed to provideAppInitialData below.
    runBlocking { settings.networkSettings.setOverwrittenEndpointUrl(serverUrl) }
    // Current and default language are both EN, and the supported list holds only the current one.
    val languages = object : LanguageRepository {
        override fun getCurrentLanguage() = AppLanguageModel(true, LanguageValue.EN)
        override fun getDefaultLanguage() = AppLanguageModel(false, LanguageValue.EN)
        override fun getSupportedLanguages() = listOf(getCurrentLanguage())
    }
    // Pushes are off, no app types are hidden, and only the team tag id of AppType.DYNAMO_KYIV is
    // subscribed.
    val push = object : AppPushSubscriptionsSettings {
        override fun getAppTypes() = listOf(AppType.DYNAMO_KYIV.teamTagId)
        override fun isPushEnabled() = false
        override fun getHiddenAppTypes() = emptyList<AppType>()
    }
    val initialData = AppInitialDataModule().provideAppInitialData(app, languages, settings)
    // Each call returns a new component built from the current settings, which lets a caller
    // rebuild one after storing a user session.
    return NetworkComponentBuilder.builder()
        .networkDependencies(AppPushSubscriptionsComponentImpl(initialData, push, utils, app))
        .build()
}
