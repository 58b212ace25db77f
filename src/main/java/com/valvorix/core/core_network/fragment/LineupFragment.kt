/*
 * Holds a formation identified only by its code string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class LineupFragment : Fragment.Data {

    data class Formation(
        val code: String,
    )
}
