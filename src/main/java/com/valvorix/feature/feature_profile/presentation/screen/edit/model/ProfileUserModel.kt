package com.valvorix.feature.feature_profile.presentation.screen.edit.model

/** The editable part of the user's profile, as the edit screen shows it. */
data class ProfileUserModel(
    val id: String,
    val name: String,
    val description: String,
    val city: String,
    val avatar: String,
    val fallbackAvatar: String?,
    val countryCode: String?,
)
