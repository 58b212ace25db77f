/*
 * Builds a UserInfoModel from a user profile fragment and maps the fragment's auth provider and
 * role ids into domain enums. toUser is the only public entry, and the two private helpers serve
 * it. Optional text fields fall back to empty strings, and the country is built by the injected
 * CountryMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.user.UserAuthProviderType
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.core.core_network.fragment.BestPostsTagsFragment
import com.valvorix.core.core_network.fragment.UserProfileFragment
import com.valvorix.core.core_network.type.AuthProviderType

class UserProfileMapper(private val countryMapper: CountryMapper,) {
    /**
     * A null profile gives null. userType is CURRENT_USER only when currentUserId equals the
     * profile id, else ANOTHER_USER. A null avatar or url leaves the image empty.
     */
    fun toUser(userProfile: UserProfileFragment?, currentUserId: String?): UserInfoModel? {
        return userProfile?.run {
            UserInfoModel(
                id = id,
                image = avatar?.url?.toString().orEmpty(),
                name = name,
                country = countryMapper.mapCountry(location?.country?.countryFragment),
                city = location?.city.orEmpty(),
                registrationDate = createTime.orEmpty(),
                email = email.orEmpty(),
                ratings = rating.rating,
                place = rating.position,
                description = bio.orEmpty(),
                userType = if (currentUserId == userProfile.id) UserType.CURRENT_USER else UserType.ANOTHER_USER,
                userAuthProviderType = mapAuthProvider(currentAuthProvider),
                userRoles = mapRoles(this.roles),
                hasActivePremium = hasActiveSubscription,
            )
        }
    }

    /**
     * A null provider is treated the same as UNKNOWN__. The when has no else, so a new
     * AuthProviderType value will not compile until it is mapped here.
     */
    private fun mapAuthProvider(currentAuthProvider: AuthProviderType?) = when (currentAuthProvider) {
        AuthProviderType.UNKNOWN__, null -> UserAuthProviderType.UNKNOWN
        AuthProviderType.GOOGLE -> UserAuthProviderType.GOOGLE
        AuthProviderType.FACEBOOK -> UserAuthProviderType.FACEBOOK
        AuthProviderType.APPLE -> UserAuthProviderType.APPLE
        AuthProviderType.FIREBASE_EMAIL_LINK -> UserAuthProviderType.FIREBASE_EMAIL_LINK
        AuthProviderType.FIREBASE_PHONE -> UserAuthProviderType.FIREBASE_PHONE
        AuthProviderType.FIREBASE_EMAIL_PASSWORD -> UserAuthProviderType.FIREBASE_EMAIL_PASSWORD
    }

    /**
     * Role ids are matched as exact raw strings, and any other id becomes USER. toSet folds
     * duplicates, so two unknown ids plus "moderator_chat" give {USER, MODERATOR_CHAT}, and an
     * empty list gives an empty set.
     */
    private fun mapRoles(roles: List<BestPostsTagsFragment.Role>): Set<UserRole> {
        return roles.map {
            when (it.roleId.rawValue) {
                "moderator_comment" -> UserRole.MODERATOR_COMMENT
                "moderator_blog" -> UserRole.MODERATOR_BLOG
                "moderator_chat" -> UserRole.MODERATOR_CHAT
                else -> UserRole.USER
            }
        }.toSet()
    }
}
