/*
 * Produces new TagsPersonHeaderState copies for the three phases of a person header: loading,
 * error and loaded data. Each method returns a copy of the given state, so any field it does not
 * name is carried over. As a result, withLoading and withError only flip the two flags and leave
 * earlier icons, tags and payload in place. withData fills the header from PersonHeaderData, hands
 * the tag chips to PersonTagsMapper and builds the header's tap payload from the related team.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.person.state

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.tags.PersonHeaderData
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagPersonRoleType
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderPayload
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.mapper.PersonTagsMapper

class PersonHeaderStateReducer(
    private val tagsMapper: PersonTagsMapper,
) {
    fun withLoading(state: TagsPersonHeaderState) = state.copy(showLoading = true, showError = false)

    fun withError(state: TagsPersonHeaderState) = state.copy(showLoading = false, showError = true)

    fun withData(
        state: TagsPersonHeaderState,
        data: PersonHeaderData,
        showContentBlocker: Boolean,
    ): TagsPersonHeaderState {
        // A national team coach always gets the fallback icon instead of the team's icon
        val relatedIcon =
            if (data.relatedTeam?.teamType == TeamType.NATIONAL_TEAM && data.roleType == TagPersonRoleType.COACH) {
                data.fallbackIcon
            } else {
                // Otherwise the related team's icon is used if it is non-empty, else fallbackIcon.
                // orEmpty turns a null result into "", so relatedIcon is never null in the state.
                data.relatedTeam?.icon?.takeIf { it.isNotEmpty() } ?: data.fallbackIcon
            }.orEmpty()

        return state.copy(
            showLoading = false,
            showError = false,
            mainIcon = data.logo,
            relatedIcon = relatedIcon,
            showMainIcon = data.logo.isNotEmpty(),
            showRelatedIcon = data.logo.isNotEmpty() && relatedIcon.isNotEmpty(),
            title = data.name,
            subtitle = data.subtitle,
            tags = tagsMapper.map(data),
            payload = buildPayload(data),
            showContentBlocker = showContentBlocker,
        )
    }

    /**
     * Returns null when there is no related team, so the header gets no tap payload. Unlike the
     * tag builders, it does not require the team's name to be non-empty.
     */
    private fun buildPayload(data: PersonHeaderData): TagHeaderPayload? =
        data.relatedTeam?.let { team ->
            TagHeaderPayload(
                id = team.id,
                type = TagCategory.FOOTBALL_TEAM,
                imageUrl = team.icon,
                title = team.name,
                subtitle = team.slug,
            )
        }
}
