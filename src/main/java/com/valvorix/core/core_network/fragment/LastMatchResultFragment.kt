/*
 * Holds a GraphQL fragment pairing a match with a nullable StatResult; nested Match holds an id
 * and scheduled stamp.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatResult

data class LastMatchResultFragment(
    val match: com.valvorix.core.core_network.fragment.Match,
    val result: StatResult?
) : Fragment.Data {


    data class Match(
        val id: String,
        val scheduledAtStamp: Int
    )
}
