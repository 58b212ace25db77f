/*
 * Property-less fragment class nesting a Tag built from a required title and a required extra
 * part.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TagInfoFragment : Fragment.Data {

    data class Tag(
        val title: TitledFragment.Title,
        val extra: TagPersonFullInfoFragment.Extra,
    )
}
