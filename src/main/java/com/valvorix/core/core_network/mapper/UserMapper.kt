/*
 * Turns server fragments about users into the app's session and author models. map needs a
 * session, a user and a non-empty token, or it gives null. The author mappers give null for an
 * author without a user, and the list versions drop those entries.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.user.UserShortInfoModel
import com.valvorix.core.core_network.fragment.AuthResult
import com.valvorix.core.core_network.fragment.AuthorFullInfoFragment
import com.valvorix.core.core_network.fragment.AuthorShortInfoFragment
import com.valvorix.core.core_network.fragment.FragmentWithId
import com.valvorix.core.core_network.fragment.ImageFragment
import com.valvorix.core.core_network.models.AuthResponse

class UserMapper {
    /** A sign-in result without a user or token gives null. */
    fun map(authResult: AuthResult?): AuthResponse? {
        val session = authResult?.session ?: return null
        val user = session.user?.userShortDataFragment ?: return null
        // An empty token counts as no sign-in, even when a user is present.
        if (session.token.isEmpty()) return null
        return AuthResponse(
            userId = user.id,
            name = user.name,
            avatar = user.avatar?.url?.toString().orEmpty(),
            token = session.token,
        )
    }

    /** A content author; an author without a user (e.g. a removed account) gives null. */
    fun mapUser(author: AuthorFullInfoFragment?): UserShortInfoModel? {
        val user = author?.user ?: return null
        return UserShortInfoModel(
            id = user.id,
            avatar = user.avatar?.url?.toString().orEmpty(),
            name = user.name,
            hasActivePremium = user.hasActiveSubscription,
        )
    }

    /** An author in short form (no avatar); an author without a user gives null. */
    fun mapUserShortInfo(author: AuthorShortInfoFragment?): UserShortInfoModel? {
        val user = author?.user ?: return null
        // The short fragment is read without an avatar, so avatar is always empty here.
        return UserShortInfoModel(id = user.id, avatar = "", name = user.name, hasActivePremium = user.hasActiveSubscription)
    }

    /**
     * Entries whose author maps to null are dropped, so the result can be shorter than the input;
     * a null list gives an empty one.
     */
    fun mapAuthors(authors: List<FragmentWithId.TypenameFragment>?): List<UserShortInfoModel> =
        authors.orEmpty().mapNotNull { mapUserShortInfo(it.author) }

    fun mapDisplayAuthors(authors: List<ImageFragment.TypenameWrapper>?): List<UserShortInfoModel> =
        authors.orEmpty().mapNotNull { mapUserShortInfo(it.user) }
}
