/*
 * Drives the language picker through an Orbit container. When the container starts, it loads the
 * settings and the supported languages into state through the reducer. User actions then become
 * intents that navigate, log analytics or post side effects. Picking a row saves nothing; it only
 * posts a dialog side effect. The stored language changes only in setLocale, which also posts the
 * restart side effect.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_ui.presentation.ui_model.language.AppLanguageUiModel
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.language.state.SelectLanguageScreenState
import com.valvorix.feature.feature_profile.presentation.screen.language.state.SelectLanguageStateReducer
import java.util.Locale
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class SelectLanguageViewModel(
    private val appNavigator: NavigationRouter,
    private val languagesProvider: LanguageRepository,
    private val settingsInteractor: SettingsInteractor,
    private val analyticsInteractor: ProfileAnalyticsTracker,
    private val stateReducer: SelectLanguageStateReducer
) : ViewModel(), ContainerHost<SelectLanguageScreenState, SelectLanguageSideEffect> {

    override val container: Container<SelectLanguageScreenState, SelectLanguageSideEffect> =
        container(
            initialState = SelectLanguageScreenState(),
        ) {
            // The onCreate block runs when the container starts, so the row list is built once per
            // view model instance. Nothing here refreshes it later.
            reloadData()
        }

    private fun reloadData() = intent {
        // The settings are read first. Then one reduce rebuilds the state from the current state,
        // those settings and the supported list.
        val settings = settingsInteractor.loadSettings()
        reduce {
            stateReducer.reduce(
                screenState = state,
                settings = settings,
                appLanguageModels = languagesProvider.getSupportedLanguages()
            )
        }
    }

    fun back() {
        intent {
            appNavigator.goBack()
        }
    }

    fun changeLanguage(appLanguageModel: AppLanguageUiModel) {
        intent {
            // Passes on only the chosen value. Nothing is stored here, so a dismissed dialog
            // leaves the saved language as it was.
            postSideEffect(SelectLanguageSideEffect.ShowResetApplicationDialog(appLanguageModel.value))
        }
    }

    fun restartDialogNegative() {
        intent {
            // Logs a false (negative) answer for the restart dialog. The true answer is logged in
            // setLocale.
            analyticsInteractor.restartAppDialogClickEvent(false)
        }
    }

    fun restartDialogShown() {
        intent {
            analyticsInteractor.trackEditClicked()
        }
    }

    fun setLocale(languageValue: LanguageValue) {
        intent {
            // Saving comes first in this intent, so the stored setting has changed before the
            // restart side effect is posted to the UI.
            settingsInteractor.changeLanguage(languageValue)
            analyticsInteractor.restartAppDialogClickEvent(true)
            // The Locale is built from the value's language and country codes. For example, "en"
            // and "US" give en_US.
            postSideEffect(
                SelectLanguageSideEffect.RestartAppAndSetNewLocale(
                    Locale(
                        languageValue.languageCode,
                        languageValue.countryCode
                    )
                )
            )
        }
    }
}
