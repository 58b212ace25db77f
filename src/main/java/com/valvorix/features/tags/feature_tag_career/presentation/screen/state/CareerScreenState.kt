/*
 * Pairs view flags with loaded content, so one value describes the whole career screen.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state

data class CareerScreenState(
    val uiState: CareerScreenUIState = CareerScreenUIState(),
    val data: CareerScreenData = CareerScreenData(),
)
