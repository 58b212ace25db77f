package com.valvorix.feature.feature_profile.presentation.screen.edit.model

import com.valvorix.common.common_models.domain.ListItem

/** One row of the edit screen's country picker. */
data class ProfileEditCountryItem(
    val code: String,
    val name: String,
    val flagUrl: String,
    val isSelected: Boolean,
) : ListItem(code)
