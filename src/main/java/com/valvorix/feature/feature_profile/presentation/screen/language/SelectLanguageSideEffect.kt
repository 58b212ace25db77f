/*
 * Carries the view model's one-off events to the fragment: ask to confirm the chosen language, or
 * restart with a locale.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language

import com.valvorix.common.common_models.domain.settings.LanguageValue
import java.util.Locale

internal sealed interface SelectLanguageSideEffect {
    data class ShowResetApplicationDialog(val languageValue: LanguageValue) : SelectLanguageSideEffect
    data class RestartAppAndSetNewLocale(val locale: Locale) : SelectLanguageSideEffect
}
