/*
 * Nests ReactionsRef, which pairs a typename with ReactionsFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class ReactionsOwnerFragment : Fragment.Data {

    data class ReactionsRef(
        val typename: String,
        val reactionsFragment: ReactionsFragment,
    )
}
