package com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.state

import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.model.UserInfoModel

/** The header starts loading; a failed load keeps its message, a loaded one its user. */
data class ProfileInfoHeaderState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val user: UserInfoModel? = null,
)
