/*
 * Wraps one group match as its GraphQL typename together with the LastMatchResultFragment fields
 * read for it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class GroupMatchDataFragment : Fragment.Data {

    data class GroupMatchFragment(
        val typename: String,
        val lastMatchResultFragment: LastMatchResultFragment,
    )
}
