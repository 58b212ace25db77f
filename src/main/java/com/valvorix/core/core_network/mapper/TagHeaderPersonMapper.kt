/*
 * Builds a person tag's header data from one GetTagPersonHeaderDataByIdQuery card item. It relies
 * on NetworkMapper for the name fallback and the club's team name, and the tags list holds at most
 * one entry.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.tags.PersonHeaderData
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

/**
 * A person tag's header: the tag title (else first and last name), logo and, for a player, the tag
 * of the club he plays for now.
 */
class TagHeaderPersonMapper(
    private val commonMapper: NetworkMapper,
) {
    fun toPersonHeader(data: GetTagPersonHeaderDataByIdQuery.CardItem): PersonHeaderData {
        val info = data.extra.playerInfo
        // Missing name parts are skipped, so a person with only a last name gets just that. With
        // neither part, this is an empty string, which then serves as the fallback for an empty
        // title.
        val fullName = listOfNotNull(info?.firstName?.defaultValue, info?.lastName?.defaultValue).joinToString(" ")
        // This is null unless the stat object is a player with a current club, and in that case
        // the tags list comes out empty.
        val club = data.statObject?.statPlayer?.tagPersonFullInfoFragment?.currentClub?.teamFullInfoFragment
        return PersonHeaderData(
            id = data.id,
            name = commonMapper.nonEmptyOr(data.title.defaultValue, fullName),
            logo = data.logo?.url?.toString().orEmpty(),
            tags = listOfNotNull(
                club?.tag?.tagTeamInfoFragment?.let {
                    // hru, tabs and customTabs stay empty; id is the club's tag id while
                    // tagObjectId is its stat id.
                    TagModel(
                        id = it.id, hru = "", logo = it.logo?.url?.toString().orEmpty(),
                        name = commonMapper.resolveTeamName(it, club.name), tagCategory = TagCategory.FOOTBALL_TEAM,
                        tagObjectId = club.id, tabs = emptyList(), customTabs = emptyList(),
                    )
                },
            ),
        )
    }
}
