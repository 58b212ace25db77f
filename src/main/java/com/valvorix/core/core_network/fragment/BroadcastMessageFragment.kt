/*
 * Carries one broadcast message as immutable data, with an optional title and an optional picture
 * whose size may be absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.BroadcastMessageIconType
import com.valvorix.core.core_network.type.BroadcastMessageMatchStatus

data class BroadcastMessageFragment(
    val id: String,
    val iconType: BroadcastMessageIconType,
    val matchStatus: BroadcastMessageMatchStatus,
    val minute: String,
    val picture: Picture?,
    val text: String,
    val title: String?
): Fragment.Data {
    /**
     * url is typed Any, so readers must check its runtime type before using it.
     */
    data class Picture(
        val url: Any,
        val meta: Meta?
    )

    data class Meta(
        val height: Int,
        val width: Int
    )
}
