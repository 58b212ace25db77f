/*
 * Converts tag recommendations and search result pages into SearchModel items. toRecommendations
 * collects clubs, players and tournaments through mapTags and marks each with its recommendation
 * type. mapSearchTagGroups flattens search pages and leaves that type null. Both routes use
 * mapSearchTag, which reads the object id, category, logo, names and role from a tag fragment.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.recommendations.RecommendationsTagsType
import com.valvorix.common.common_models.domain.search.SearchModel
import com.valvorix.core.core_network.GetTagsRecommendationsQuery
import com.valvorix.core.core_network.SearchQuery
import com.valvorix.core.core_network.fragment.FragmentData
import com.valvorix.core.core_network.models.RecommendationsModel
import com.valvorix.core.core_network.type.TagPersonRoleID

class RecommendationsMapper(
    private val tagsMapper: TagMapper
) {
    /**
     * Only managers and referees get a role name. Any other role, a null role or a null name gives
     * an empty string.
     */
    private fun getRoleName(personRole: FragmentData.Role?): String {
        return when (personRole?.id) {
            TagPersonRoleID.MANAGER,
            TagPersonRoleID.REFEREE -> personRole.name.defaultValue
            else -> null
        }.orEmpty()
    }

    private fun mapTags(
        recommendations: GetTagsRecommendationsQuery.RecommendationList
    ): List<SearchModel> {
        // A set drops any model equal to one already added. Because mutableSetOf keeps insertion
        // order, the returned list holds clubs first, then players, then tournaments.
        val result = mutableSetOf<SearchModel>()
        val clubs = recommendations.clubs
        val persons = recommendations.players
        val tournaments = recommendations.tournaments

        // A null group is skipped, so the other groups are still mapped.
        if (clubs != null) {
            result.addAll(
                clubs.map {
                    mapSearchTag(
                        it.searchTagModelFragment,
                        RecommendationsTagsType.CLUBS
                    )
                }
            )
        }
        if (persons != null) {
            result.addAll(
                persons.map {
                    mapSearchTag(
                        it.searchTagModelFragment,
                        RecommendationsTagsType.PLAYERS
                    )
                }
            )
        }
        if (tournaments != null) {
            result.addAll(
                tournaments.map {
                    mapSearchTag(
                        it.searchTagModelFragment,
                        RecommendationsTagsType.TOURNAMENTS
                    )
                }
            )
        }
        return result.toList()
    }

    private fun mapSearchTag(tag: FragmentData, type: RecommendationsTagsType?): SearchModel {
        val statObject = tag.statObject
        // The stat object's id: a team's, a player's or a tournament's, whichever the tag stands for.
        val objectId = statObject?.statTeam?.id ?: statObject?.statPlayer?.id ?: statObject?.statTournament?.id
        // Missing values fall back to empty strings. A tag with no stat object gets an empty
        // tagObjectId, while tagCategory still receives the null id.
        return SearchModel(
            tagId = tag.id,
            tagObjectId = objectId.orEmpty(),
            tagCategory = tagsMapper.tagCategory(tag.sport?.id, tag.type, objectId),
            logo = tag.logo?.url?.toString().orEmpty(),
            name = tag.title.defaultValue.orEmpty(),
            sport = tag.sport?.name?.defaultValue.orEmpty(),
            teamName = statObject?.statPlayer?.currentClub?.tag?.title?.defaultValue.orEmpty(),
            recommendationsTagsType = type,
            role = getRoleName(tag.extra.role?.role),
        )
    }

    fun toRecommendations(recommendations: GetTagsRecommendationsQuery.RecommendationList) =
        RecommendationsModel(mapTags(recommendations))

    /**
     * A null list gives null. Objects that are not tags, or that lack the fragment, are dropped,
     * and each page's results are joined into one list in page order.
     */
    fun mapSearchTagGroups(list: List<SearchQuery.ObjectPage>?): List<SearchModel>? {
        return list?.map { page ->
            page.objects.mapNotNull {
                it.onTag?.searchTagModelFragment?.let {
                    mapSearchTag(
                        it,
                        null
                    )
                }
            }
        }?.flatten()
    }
}
