/*
 * Property-less fragment class nesting a Tag that pairs a type name with a TagShortFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TagContainerFragment : Fragment.Data {

    data class Tag(
        val typename: String,
        val tagShortFragment: TagShortFragment,
    )
}
