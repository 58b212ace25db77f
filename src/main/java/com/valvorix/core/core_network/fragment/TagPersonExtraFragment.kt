/*
 * Property-less fragment class nesting one record that holds an optional last name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TagPersonExtraFragment : Fragment.Data {

    data class OnTagPersonExtra(
        val lastName: PlayerMatchStatInfoNameFragment.LastName?,
    )
}
