/*
 * Describes one match result marker: its drawable icon, its result type, and whether it is the
 * most recent match.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import androidx.annotation.DrawableRes

data class MatchResultIndicatorUIModel(
    val matchId: String,
    @DrawableRes val iconId: Int,
    val type: Type,
    val isMostRecentMatch: Boolean,
) {

    enum class Type {
        WIN,
        LOSE,
        DRAW,
    }

}
