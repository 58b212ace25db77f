package com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.model

import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.user.UserType

/** What the profile header shows for one user (built by InfoHeaderUIMapper). */
data class UserInfoModel(
    val id: String,
    val name: String,
    val nickname: String,
    val hint: String,
    val avatarUrl: String,
    val description: String,
    val country: Country?,
    val city: String,
    val address: String,
    val followers: String,
    val isPremium: Boolean,
    val userType: UserType,
)
