/*
 * Player data with a required id, names and an Avatar main string; tag is an optional
 * PersonTagFragment.Tag, while the nested Tag pairs __typename and id with TagPersonInfoFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class StatPlayerFragment(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val avatar: Avatar,
    val tag: PersonTagFragment.Tag?,
) : Fragment.Data {
    data class Avatar(
        val main: String,
    )

    data class Tag(
        val __typename: String,
        val id: String,
        val tagPersonInfoFragment: TagPersonInfoFragment,
    )
}
