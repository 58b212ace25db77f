package com.valvorix.features.tags.feature_tags_header.presentation.screen.team.state

import com.valvorix.common.common_models.domain.table.MatchCircle
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagItem

/** The team header: title, subtitle, team and country images, last matches and tag chips. */
data class TagsTeamHeaderState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val firstImage: String = "",
    val secondImage: String = "",
    val matchCircles: List<MatchCircle> = emptyList(),
    val tags: List<TagItem> = emptyList(),
    val showContentBlocker: Boolean = false,
)
