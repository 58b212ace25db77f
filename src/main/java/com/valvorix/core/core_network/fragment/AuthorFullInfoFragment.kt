/*
 * Holds an optional author user: id, name, optional avatar with an untyped url, and a nullable
 * subscription flag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class AuthorFullInfoFragment(
    val user: User?,
) : Fragment.Data {
    data class User(
        val id: String,
        val name: String,
        val avatar: Avatar?,
        val hasActiveSubscription: Boolean?,
    )

    data class Avatar(
        val url: Any,
    )
}
