/*
 * Fragment data whose BodyRef pairs a typename with LocalizedSBFragment fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class BodyRefFragment : Fragment.Data {

    data class BodyRef(
        val typename: String,
        val localizedSbFragment: LocalizedSBFragment,
    )
}
