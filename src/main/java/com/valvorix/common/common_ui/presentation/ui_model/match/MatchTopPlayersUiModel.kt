package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

/**
 * The "more content of this team" row at the end of the match content feed: a tap opens the team
 * (teamId); the row shows the title and the team's logo.
 */
data class MatchTopPlayersUiModel(
    override val id: String,
    val teamId: String,
    val teamLogo: String,
    val title: String,
) : ListItem(id)
