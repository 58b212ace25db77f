/*
 * Holds one optional team value of type BestPostsTagsFragment.Team.
 */
package com.valvorix.core.core_network.fragment

data class TeamFieldData(
    val team: BestPostsTagsFragment.Team?,
)
