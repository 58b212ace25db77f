/*
 * Holds the short form of a blog as Apollo fragment data: title, subscriber count, founder, and an
 * optional avatar and description.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class BlogShortInfoFragment(
    val id: String,
    val title: String,
    val avatar: AvatarFragment.Avatar?,
    val subscribersCount: Int,
    val description: String?,
    val founder: Founder
) : Fragment.Data {
    data class Avatar(
        val url: Any
    )

    data class Founder(
        val id: String,
        val name: String
    )
}
