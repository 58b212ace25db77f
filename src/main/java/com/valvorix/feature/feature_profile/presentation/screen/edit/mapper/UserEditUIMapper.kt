/*
 * Converts both ways between the loaded UserInfoModel and the edit screen's ProfileUserModel, and
 * builds the country picker rows. mapCountries keeps every country when the query is blank and
 * otherwise matches the trimmed query. It marks a row as selected by comparing codes, so a null
 * selection marks no row.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.mapper

import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileEditCountryItem
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileUserModel

/** Between the loaded user, the edit screen's fields and the user sent back when saving. */
class UserEditUIMapper {

    /**
     * avatar shows the uploaded picture when there is one and image otherwise. fallbackAvatar
     * keeps image so that mapToUser can later tell whether the avatar was changed.
     */
    fun mapToProfile(user: UserInfoModel): ProfileUserModel =
        ProfileUserModel(
            id = user.id,
            name = user.name,
            description = user.description,
            city = user.city,
            avatar = user.userUploadedAvatar ?: user.image,
            fallbackAvatar = user.image,
            countryCode = user.country?.code,
        )

    /** Countries whose name contains the query (any case), the selected one marked. */
    fun mapCountries(countries: List<Country>, query: String, selected: Country?): List<ProfileEditCountryItem> =
        countries
            .filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }
            .map { ProfileEditCountryItem(it.code, it.name, it.flagUrl, it.code == selected?.code) }

    /** Null until a profile is loaded. */
    fun mapToUser(profile: ProfileUserModel?, selectedCountry: Country?): UserInfoModel? =
        profile?.let {
            // userUploadedAvatar is sent only when avatar differs from fallbackAvatar. With image
            // "a.png" and an unchanged avatar "a.png" it is null; after an upload of "b.png" it is
            // "b.png".
            UserInfoModel(
                id = it.id,
                image = it.fallbackAvatar.orEmpty(),
                name = it.name,
                country = selectedCountry,
                city = it.city,
                description = it.description,
                userUploadedAvatar = it.avatar.takeIf { avatar -> avatar != it.fallbackAvatar },
            )
        }
}
