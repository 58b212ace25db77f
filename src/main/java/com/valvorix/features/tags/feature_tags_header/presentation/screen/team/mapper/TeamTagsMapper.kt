package com.valvorix.features.tags.feature_tags_header.presentation.screen.team.mapper

import com.valvorix.common.common_models.domain.tags.TeamHeaderData
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderPayload
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagItem

/** The team header's chips: one per linked tag (home tournament, stadium, coach...), each opening that tag. */
class TeamTagsMapper(
    private val resourceManager: ResourceManager,
) {
    fun map(data: TeamHeaderData): List<TagItem> = data.tags.filter { it.name.isNotEmpty() }.map { tag ->
        TagItem(
            text = tag.name,
            payload = TagHeaderPayload(id = tag.id, type = tag.tagCategory, title = tag.name, imageUrl = tag.logo),
        )
    }
}
