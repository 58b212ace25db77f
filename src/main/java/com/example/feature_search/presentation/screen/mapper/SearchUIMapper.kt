/*
 * Maps search domain models into list rows and section headers for the search screen. The updater
 * calls mapTags for both search results and recommendations. It calls buildTypeHeader once per
 * recommendation group and resolves each header's text through ResourceManager.
 */
package com.example.feature_search.presentation.screen.mapper

import com.example.feature_search.presentation.screen.state.model.SearchTagItem
import com.example.feature_search.presentation.screen.state.model.TagsSectionHeader
import com.valvorix.common.common_models.domain.recommendations.RecommendationsTagsType
import com.valvorix.common.common_models.domain.search.SearchModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class SearchUIMapper(private val resourceManager: ResourceManager) {

    /**
     * Only the row at lastIndex gets endOfTheList, so with three tags only index 2 is flagged. An
     * empty list returns an empty result. When this is called per group, each group's last row is
     * flagged.
     */
    fun mapTags(tags: List<SearchModel>): List<SearchTagItem> {
        val lastIndex = tags.lastIndex
        return tags.mapIndexed { index, item ->
            SearchTagItem(
                tagId = item.tagId,
                logoUrl = item.logo,
                name = item.name,
                category = item.tagCategory,
                sport = item.sport,
                tagObjectId = item.tagObjectId,
                // Falls back to the team name when no role is set
                role = item.role.ifEmpty { item.teamName },
                tagType = item.recommendationsTagsType,
                endOfTheList = index == lastIndex,
            )
        }
    }

    /**
     * PLAYERS and TOURNAMENTS get their own titles. Null and every other type fall back to the
     * generic tags title, which is resolved to text right away.
     */
    fun buildTypeHeader(type: RecommendationsTagsType?): TagsSectionHeader {
        val stringRes = when (type) {
            RecommendationsTagsType.PLAYERS -> StringResourceIds.playersSectionTitle
            RecommendationsTagsType.TOURNAMENTS -> StringResourceIds.tournamentsSectionTitle
            else -> StringResourceIds.tagsSectionTitle
        }
        return TagsSectionHeader(resourceManager.getString(stringRes))
    }
}
