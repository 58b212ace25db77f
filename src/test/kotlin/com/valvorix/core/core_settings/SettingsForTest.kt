/*
 * Supplies the settings core its dependencies: the Robolectric application as context, a fresh app
 * component's main dispatchers and a fixed language repository, and returns the component from
 * getOrCreate. Other test files share this helper, so their settings reads and writes go through
 * the same setup.
 */
package com.valvorix.core.core_settings

import android.content.Context
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.core.core_settings.di.SettingsCoreComponent
import com.valvorix.core.core_settings.di.SettingsCoreDependencies
import org.robolectric.RuntimeEnvironment

/** The settings core as the app builds it, over the test application (Ukrainian, English default). */
fun buildSettingsComponent(): SettingsComponent {
    val app = RuntimeEnvironment.getApplication()
    val utils = buildAppComponent()
    return SettingsCoreComponent.getOrCreate(object : SettingsCoreDependencies {
        override fun getContext(): Context = app
        override fun getMainDispatchers(): MainDispatchers = utils.mainDispatchers
        override fun getLanguageRepository(): LanguageRepository = object : LanguageRepository {
            override fun getCurrentLanguage() = AppLanguageModel(true, LanguageValue.UK)
            override fun getDefaultLanguage() = AppLanguageModel(false, LanguageValue.EN)
            // Lists the current language first and the default second, each a new model built by
            // the getters.
            override fun getSupportedLanguages() = listOf(getCurrentLanguage(), getDefaultLanguage())
        }
    })
}
