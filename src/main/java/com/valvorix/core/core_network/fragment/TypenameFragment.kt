/*
 * Pairs a required typename with its TagShortFragment data in one holder.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TypenameFragment : Fragment.Data {

    data class Typename(
        val typename: String,
        val tagShort: TagShortFragment,
    )
}
