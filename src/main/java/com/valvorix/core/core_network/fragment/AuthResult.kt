/*
 * Holds fragment data made of a new-user flag and a session that carries a token and an optional
 * user wrapping short user data.
 */
package com.valvorix.core.core_network.fragment

data class AuthResult(
    val newUser: Boolean,
    val session: AuthResult.Session,
) : com.apollographql.apollo.api.Fragment.Data {
    data class Session(
        val token: String,
        val user: User?,
    )

    data class User(
        val __typename: String,
        val userShortDataFragment: UserShortDataFragment,
    )
}
