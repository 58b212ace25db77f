package com.valvorix.feature.feature_profile.presentation.screen.discussion.model

/** One entry of the sort selector: its order and the label shown. */
data class SortOption(
    val type: DiscussionCommentsSortUIType,
    val label: String,
)
