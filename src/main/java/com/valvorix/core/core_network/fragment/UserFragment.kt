/*
 * Pairs a user's required typename with its UserShortDataFragment in one holder.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class UserFragment : Fragment.Data {

    data class User(
        val typename: String,
        val userShortDataFragment: UserShortDataFragment,
    )
}
