/*
 * Nests a Tag pairing a typename and id with TagPersonInfoFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PersonTagFragment : Fragment.Data {

    data class Tag(
        val typename: String,
        val id: String,
        val tagPersonInfoFragment: TagPersonInfoFragment,
    )
}
