package com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.state

import com.valvorix.features.tags.feature_tags_header.presentation.model.TagItem
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.model.TagsTournamentProgressModel

/** The tournament header: title, subtitle, logos, season progress and chips; the overlays show loading and retry. */
data class TagsTournamentHeaderState(
    val showEmptyOverlay: Boolean = false,
    val showRetryOverlay: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val tournamentLogoUrl: String = "",
    val secondIconUrl: String = "",
    val tournamentProgress: TagsTournamentProgressModel? = null,
    val tags: List<TagItem> = emptyList(),
    val showContentBlocker: Boolean = false,
)
