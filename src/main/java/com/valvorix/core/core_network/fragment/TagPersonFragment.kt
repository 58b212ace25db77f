/*
 * Property-less fragment class nesting an Extra in which both the type name and the name may be
 * null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TagPersonFragment : Fragment.Data {

    data class Extra(
        val __typename: String?,
        val name: TagPersonInfoFragment.Name?,
    )
}
