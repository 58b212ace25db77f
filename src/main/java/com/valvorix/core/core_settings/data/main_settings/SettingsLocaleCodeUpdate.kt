package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.core.core_settings.Settings

/**
 * Returns a copy of [Settings] with locale/language code updated.
 */
internal fun Settings.withLocaleCode(appLanguage: LanguageValue): Settings = toBuilder()
    .setLanguage(language.toBuilder().setValue(appLanguage.languageCode).build())
    .build()
