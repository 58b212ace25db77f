/*
 * Pairs the next fixture of the home side with that of the away side; each fixture names both its
 * teams and their logos.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class AboutMatchTeamsNextMatchUIModel(
    val homeTeamNextMatch: AboutMatchTeamNextMatchUIModel,
    val awayTeamNextMatch: AboutMatchTeamNextMatchUIModel
) {
    data class AboutMatchTeamNextMatchUIModel(
        val id: String,
        val homeTeamName: String,
        val homeTeamLogo: String,
        val awayTeamName: String,
        val awayTeamLogo: String
    )
}
