/*
 * Holds a user's full profile, and every field has a default, so instances can be built from
 * partial data.
 */
package com.valvorix.common.common_models.domain.user

import com.valvorix.common.common_models.domain.country.Country

/**
 * The defaults are empty strings, no country, ANOTHER_USER, UNKNOWN provider and only the USER
 * role; hasActivePremium defaults to null, which is distinct from false.
 */
data class UserInfoModel(
    val id: String = "",
    val image: String = "",
    val name: String = "",
    val country: Country? = null,
    val city: String = "",
    val registrationDate: String = "",
    val email: String = "",
    val ratings: String = "",
    val place: String = "",
    val description: String = "",
    val userUploadedAvatar: String? = null,
    val userType: UserType = UserType.ANOTHER_USER,
    val userAuthProviderType: UserAuthProviderType = UserAuthProviderType.UNKNOWN,
    val userRoles: Set<UserRole> = setOf(UserRole.USER),
    val hasActivePremium: Boolean? = null,
)
