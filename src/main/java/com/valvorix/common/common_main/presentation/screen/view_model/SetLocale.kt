/*
 * Applies a chosen app language: it saves the language through the activity's interactor, turns on
 * shake detection, then tells the screen to switch locale.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import com.valvorix.common.common_models.domain.settings.LanguageValue
import java.util.Locale
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<MainActivityState, MainScreenEffect>.setLocale(
    appLanguage: LanguageValue?,
    viewModel: MainActivityViewModel,
) {
    // A null language stops here, so nothing is saved and no effect is posted.
    if (appLanguage == null) return
    viewModel.mainActivityInteractor.setLanguage(appLanguage)
    viewModel.deviceShakeDetector.setEnabled(true)

    // The locale is built from the language and country codes; for example, en and US give en_US.
    postSideEffect(
        MainScreenEffect.ChangeLanguage(Locale(appLanguage.languageCode, appLanguage.countryCode))
    )
}
