package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class LastFiveFragment : Fragment.Data {

    data class LastFive(
        val match: String,
        val result: LastMatchResultFragment,
    )

    data class LastFiveData(
        val lastFive: List<LastFive?>?,
    )
}
