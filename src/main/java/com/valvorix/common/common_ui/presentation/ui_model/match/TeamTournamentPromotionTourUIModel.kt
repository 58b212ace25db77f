package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * Tour entry. Only tourName and index are required; isShowPlace defaults to true and place to 0.
 */
data class TeamTournamentPromotionTourUIModel(
    val isShowPlace: Boolean = true,
    val place: Int = 0,
    val placeText: String = "",
    val tourName: String,
    val index: Int,
)
