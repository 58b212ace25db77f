/*
 * Holds an average age as separate integer years and months.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class RosterAverageAgeFragment : Fragment.Data {

    data class RosterAverageAge(
        val years: Int,
        val months: Int,
    )
}
