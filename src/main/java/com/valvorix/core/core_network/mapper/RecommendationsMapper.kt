package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.recommendations.RecommendationsTagsType
import com.valvorix.common.common_models.domain.search.SearchModel
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.core_network.GetTagsRecommendationsQuery
import com.valvorix.core.core_network.SearchQuery
import com.valvorix.core.core_network.fragment.FragmentData
import com.valvorix.core.core_network.models.RecommendationsModel
import com.valvorix.core.core_network.type.TagPersonRoleID

class RecommendationsMapper(
    private val tagsMapper: TagMapper
) {
    /**
     * Only manager and referee roles yield a title. A missing role, a missing title or any other
     * role gives an empty string.
     */
    private fun getRoleName(personRole: FragmentData.PersonRole?): String {
        return when (personRole?.tagPersonRoleId) {
            TagPersonRoleID.MANAGER,
            TagPersonRoleID.REFEREE -> personRole?.title?.text
            else -> null
        }.orEmpty()
    }

    private fun mapTags(
        recommendations: GetTagsRecommendationsQuery.RecommendationList
    ): List<SearchModel> {
        // A set, so a tag equal to one already added appears once. Its insertion order keeps clubs
        // first, then players, then tournaments.
        val result = mutableSetOf<SearchModel>()
        val clubs = recommendations.clubs
        val persons = recommendations.players
        val tournaments = recommendations.tournaments

        // Each group may be null. A null group adds nothing instead of failing the whole mapping.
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
        val sportId = tag.sport?.sportId
        val tagType = tag.tagType
        val fragment = tag.tagFragments
        // This holds the person's name, and tagCategory receives it as its third argument.
        val personRole = fragment?.person?.name
        val category = tagsMapper.tagCategory(sportId, tagType, personRole)
        return SearchModel(
            id = tag.id,
            tagTitle = getTagTitle(category, fragment) ?: "",
            tagCategory = category,
            tagId = tag.objectIdHolder?.value?.toString().orEmpty(),
            tagType = tag.tagNameHolder.value.orEmpty(),
            sportName = tag.sport?.sportName?.name.orEmpty(),
            clubLogo = tag.tagFragments?.person?.tagData?.tagValue?.title?.text.orEmpty(),
            tagExtraRoleName = getRoleName(tag.tagData?.tagInfo?.personRole),
            recommendationsTagsType = type
        )
    }

    private fun getTagTitle(
        category: TagCategory,
        tagFragments: FragmentData.TagFragments?
    ): String? {
        // Person tags take the name, while team and tournament tags take the club or tournament
        // id. Any other category gives null.
        return when (category) {
            TagCategory.FOOTBALL_PERSON -> tagFragments?.person?.name.orEmpty()
            TagCategory.FOOTBALL_TEAM -> tagFragments?.club?.id.orEmpty()
            TagCategory.FOOTBALL_TOURNAMENT -> tagFragments?.tournament?.id.orEmpty()
            else -> null
        }
    }

    fun toRecommendations(recommendations: GetTagsRecommendationsQuery.RecommendationList) =
        RecommendationsModel(mapTags(recommendations))

    /**
     * A null page list gives null. Objects that are not tags, or that lack the fragment, are
     * dropped. All pages are flattened into one list with no recommendations type.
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
