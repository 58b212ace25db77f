/*
 * Holds a required list of sports, each with a SportID and a Name whose defaultValue string may be
 * null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.SportID

data class SportsFragment(
    val sportList: List<SportList>
) : Fragment.Data {
    data class Name(
        val defaultValue: String?
    )

    data class SportList(
        val id: SportID,
        val name: Name
    )
}
