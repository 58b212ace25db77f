/*
 * Opens the tag news screen for a table team.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.table.TableTeamItemModel
import com.valvorix.common.common_models.domain.tags.TagIdModel

internal suspend fun ClubMatchesViewModel.openTeamTag(team: TableTeamItemModel) {
    // Builds an ID-type tag from tagId, then passes logo as scope and teamStatId as alias
    // alongside the fixed team type.
    navigator.showTagNewsScreen(
        tagIdModel = TagIdModel(
            id = team.tagId,
            type = TagIdModel.Type.ID,
        ),
        type = "FOOTBALL_TEAM",
        title = team.name,
        scope = team.logo,
        alias = team.teamStatId,
    )
}
