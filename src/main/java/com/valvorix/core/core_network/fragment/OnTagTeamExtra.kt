/*
 * Pairs a TagTeamType with a country model from BestPostsTagsFragment.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.TagTeamType

data class OnTagTeamExtra(
    val type: TagTeamType,
    val country: BestPostsTagsFragment.Country,
)
