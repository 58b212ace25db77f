/*
 * Builds a tournament tag's header from GetTagTournamentHeaderDataByIdQuery data. As with the team
 * header, the id, name fallback and logo come from the tag, and at most one linked tag is added.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.tags.TournamentHeaderData
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

/** A tournament tag's header: its title (else the interface title), logo and the tag of its champion. */
class TagHeaderTournamentMapper(
    private val commonMapper: NetworkMapper,
) {
    fun toTournamentHeader(data: GetTagTournamentHeaderDataByIdQuery.TournamentData): TournamentHeaderData {
        // This is null unless the stat object is a tournament with a champion, and in that case
        // the tags list stays empty.
        val champion = data.statObject?.onStatTournament?.champion
        return TournamentHeaderData(
            id = data.id,
            name = commonMapper.nonEmptyOr(data.title.defaultValue, data.extra.onTagTournamentExtra?.interfaceTitle?.defaultValue),
            logo = data.logo?.url?.toString().orEmpty(),
            tags = listOfNotNull(
                champion?.tag?.let {
                    // Unlike the team header, the linked name comes from the champion's tag title
                    // and is empty when the title is missing. The logo stays empty, and
                    // tagObjectId is the champion's stat id.
                    TagModel(
                        id = it.id, hru = "", logo = "", name = it.title.defaultValue.orEmpty(), tagCategory = TagCategory.FOOTBALL_TEAM,
                        tagObjectId = champion.id, tabs = emptyList(), customTabs = emptyList(),
                    )
                },
            ),
        )
    }
}
