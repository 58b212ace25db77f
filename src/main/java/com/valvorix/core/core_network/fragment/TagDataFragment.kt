/*
 * Property-less fragment class nesting TagData, which holds one optional tag value.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TagDataFragment : Fragment.Data {

    data class TagData(
        val tag: FragmentData.TagValue?,
    )
}
