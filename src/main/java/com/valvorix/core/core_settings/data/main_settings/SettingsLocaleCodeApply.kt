/*
 * Suspends while passing the language model's value to this local source's setLocaleCode.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.common.common_models.domain.settings.AppLanguageModel

internal suspend fun SettingsLocalSourceImpl.applyLocaleCode(language: AppLanguageModel) {
    val code = language.value
    setLocaleCode(code)
}
