/*
 * Refers to a description by its typename and a nested LocalizedSBFragment that carries its
 * fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class DescriptionFragment : Fragment.Data {

    data class DescriptionRef(
        val typename: String,
        val nestedObject: LocalizedSBFragment,
    )
}
