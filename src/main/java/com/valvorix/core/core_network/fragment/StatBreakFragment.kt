/*
 * Property-less fragment class whose nested OnStatBreakStart keeps one required time as unparsed
 * text.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class StatBreakFragment : Fragment.Data {

    data class OnStatBreakStart(
        val time: String,
    )
}
