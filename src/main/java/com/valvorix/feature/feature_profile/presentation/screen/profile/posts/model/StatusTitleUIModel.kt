package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.model

/** The title row above the profile's posts (published, drafts or the user's posts). */
data class StatusTitleUIModel(
    val title: String,
)
