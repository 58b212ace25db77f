/*
 * Holds one teammate entry: whether the player is in the starting lineup, plus optional player
 * info, key statistic and position. Each nested type pairs a type name with a fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TeammatesDataFragment(
    val lineupStarting: Boolean,
    val playerInfo: PlayerInfo?,
    val keyStat: com.valvorix.core.core_network.fragment.KeyStat?,
    val playerPosition: PlayerPosition?,
) : Fragment.Data {
    data class PlayerInfo(
        val typename: String,
        val tagPlayerRecommendationInfoFragment: TagPlayerRecommendationInfoFragment,
    )

    data class KeyStat(
        val __typename: String,

        val playerKeyStatisticFragment: PlayerKeyStatisticFragment,
    )

    data class PlayerPosition(
        val typename: String,
        val playerPositionFragment: PlayerPositionFragment,
    )
}
