/*
 * Each function takes a ProfileEditState and returns the next one through copy, leaving the given
 * state untouched. setData must come first: until it sets editedProfile, every field edit returns
 * a state whose editedProfile is still null.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.state

import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.feature.feature_profile.presentation.screen.edit.mapper.UserEditUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileEditCountryItem
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileUserModel

/** The edit screen's state reducer. */
class UserEditState(
    private val mapper: UserEditUIMapper,
) {
    fun setLoading(state: ProfileEditState): ProfileEditState = state.copy(isLoading = true, error = null)

    /**
     * Without an explicit error a generic IllegalStateException is stored, so error is never null
     * after this call.
     */
    fun setError(state: ProfileEditState, error: Throwable? = null): ProfileEditState =
        state.copy(isLoading = false, error = error ?: IllegalStateException("profile not loaded"))

    /**
     * Unlike setLoading, this leaves error as it is.
     */
    fun stopLoading(state: ProfileEditState): ProfileEditState = state.copy(isLoading = false)

    /** A loaded (or saved) user becomes both the initial and the edited profile. */
    fun setData(state: ProfileEditState, user: UserInfoModel, countries: List<Country> = state.allCountries): ProfileEditState {
        val profile = mapper.mapToProfile(user)
        // Prefers the entry in the country list that has the profile's code. If the list lacks it,
        // for instance when the list is empty, the user's own country is kept.
        val selected = countries.firstOrNull { it.code == profile.countryCode } ?: user.country
        // Both profiles get the same value, so they compare equal until the first edit. The
        // current countryQuery is kept when the rows are rebuilt.
        return state.copy(
            isLoading = false,
            error = null,
            initialProfile = profile,
            editedProfile = profile,
            allCountries = countries,
            selectedCountry = selected,
            countries = mapper.mapCountries(countries, state.countryQuery, selected),
        )
    }

    /**
     * Every field edit goes through here and changes only editedProfile, never initialProfile, so
     * the loaded profile stays available for comparison.
     */
    private fun edit(state: ProfileEditState, change: (ProfileUserModel) -> ProfileUserModel): ProfileEditState =
        state.copy(editedProfile = state.editedProfile?.let(change))

    fun nameChanged(state: ProfileEditState, firstName: String) = edit(state) { it.copy(name = firstName) }

    fun descriptionChanged(state: ProfileEditState, bio: String) = edit(state) { it.copy(description = bio) }

    fun cityChanged(state: ProfileEditState, city: String) = edit(state) { it.copy(city = city) }

    /**
     * Clears isLoading in the same step that stores the URL.
     */
    fun reduceAvatarUrl(state: ProfileEditState, avatarUrl: String) =
        edit(state.copy(isLoading = false)) { it.copy(avatar = avatarUrl) }

    fun deleteAvatar(state: ProfileEditState) = edit(state) { it.copy(avatar = "") }

    fun filterCountries(state: ProfileEditState, filter: String): ProfileEditState =
        state.copy(countryQuery = filter, countries = mapper.mapCountries(state.allCountries, filter, state.selectedCountry))

    fun countrySelected(state: ProfileEditState, country: ProfileEditCountryItem): ProfileEditState {
        // An item whose code is not in allCountries clears both the selection and the profile's
        // countryCode.
        val selected = state.allCountries.firstOrNull { it.code == country.code }
        // The query is reset, so the picker lists every country again with the new one marked.
        return edit(state.copy(selectedCountry = selected, countryQuery = "", countries = mapper.mapCountries(state.allCountries, "", selected))) {
            it.copy(countryCode = selected?.code)
        }
    }
}
