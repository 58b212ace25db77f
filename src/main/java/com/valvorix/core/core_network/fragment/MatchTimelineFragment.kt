/*
 * Describes one timeline event: an id, a StatEnumTypeTimeline type, an optional outcome string and
 * an optional Value.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatEnumTypeTimeline

class MatchTimelineFragment : Fragment.Data {

    data class Event(
        val id: String,
        val type: StatEnumTypeTimeline,
        val outcome: String?,
        val value: Value?,
    )
}
