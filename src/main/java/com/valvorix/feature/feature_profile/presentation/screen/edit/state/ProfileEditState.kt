package com.valvorix.feature.feature_profile.presentation.screen.edit.state

import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileEditCountryItem
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileUserModel

/**
 * The edit screen: the profile as loaded (initialProfile) and as edited, the country list filtered by
 * countryQuery, and the load state. Saving is offered while the two profiles differ.
 */
data class ProfileEditState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val initialProfile: ProfileUserModel? = null,
    val editedProfile: ProfileUserModel? = null,
    val allCountries: List<Country> = emptyList(),
    val countryQuery: String = "",
    val countries: List<ProfileEditCountryItem> = emptyList(),
    val selectedCountry: Country? = null,
)
