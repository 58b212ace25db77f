/*
 * Builds the picker's row list from the supported languages and the saved profile settings. A row
 * is marked selected when its value equals the saved language.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language.state

import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_ui.presentation.ui_model.language.AppLanguageUiModel
import com.valvorix.feature.feature_profile.domain.model.ProfileSettings

class SelectLanguageStateReducer {

    fun reduce(
        screenState: SelectLanguageScreenState,
        settings: ProfileSettings,
        appLanguageModels: List<AppLanguageModel>
    ): SelectLanguageScreenState {
        // Makes one row per supported language, in input order. Every entry equal to the saved
        // value is marked selected, and none is if nothing matches. Dividers are always off, and
        // an empty input gives an empty list.
        val newRenderItems = appLanguageModels.map { appLanguageModel ->
            AppLanguageUiModel(
                value = appLanguageModel.value,
                selected = appLanguageModel.value == settings.language,
                hasTopDivider = false,
                hasBottomDivider = false
            )
        }
        // Only renderItems is replaced. copy keeps any other state as it was.
        return screenState.copy(
            renderItems = newRenderItems
        )
    }

}
