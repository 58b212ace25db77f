/*
 * Builds a team tag's header data from one GetTagTeamHeaderDataByIdQuery item. The name falls back
 * through NetworkMapper.nonEmptyOr, and the tags list holds at most the one tournament tag.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.tags.TeamHeaderData
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

/** A team tag's header: its title (else the interface title), logo and the tag of its home tournament. */
class TagHeaderTeamMapper(
    private val commonMapper: NetworkMapper,
) {
    fun toTeamHeader(data: GetTagTeamHeaderDataByIdQuery.StatItem): TeamHeaderData {
        // This is null unless the stat object is a team with a home tournament, and in that case
        // no tag is added.
        val tournament = data.statObject?.onStatTeam?.homeTournament
        return TeamHeaderData(
            id = data.id,
            name = commonMapper.nonEmptyOr(data.title.defaultValue, data.extra.tagTeamExtra?.interfaceTitle?.defaultValue),
            logo = data.logo?.url?.toString().orEmpty(),
            tags = listOfNotNull(
                tournament?.tag?.let {
                    // The tournament tag gets an empty logo and empty tabs. Its name is the
                    // tournament's stat name, not the tag title; id is the tag id and tagObjectId
                    // the tournament's stat id.
                    TagModel(
                        id = it.id, hru = "", logo = "", name = tournament.name, tagCategory = TagCategory.FOOTBALL_TOURNAMENT,
                        tagObjectId = tournament.id, tabs = emptyList(), customTabs = emptyList(),
                    )
                },
            ),
        )
    }
}
