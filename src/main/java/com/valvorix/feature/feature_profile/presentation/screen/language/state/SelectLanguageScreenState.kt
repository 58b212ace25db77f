/*
 * Holds the language rows the picker screen renders, empty until the reducer fills them.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language.state

import com.valvorix.common.common_ui.presentation.ui_model.language.AppLanguageUiModel

data class SelectLanguageScreenState(
    val renderItems: List<AppLanguageUiModel> = listOf(),
)
