/*
 * Carries required like and dislike counts plus an optional user reaction holding one
 * ReactionType.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.ReactionType

data class ReactionsFragment(
    val likeCount: Int,
    val dislikeCount: Int,
    val userReaction: UserReaction?,
) : Fragment.Data {

    data class UserReaction(
        val reactionType: ReactionType,
    )
}
