/*
 * Holds one broadcast message: its icon type, which may be null, its text, its details and its
 * image.
 */
package com.valvorix.common.common_models.domain.match.match_broadcast

data class MatchBroadcastMessage(
    val id: String,
    val iconType: MatchBroadcastIconType?,
    val textMessage: String,
    val text: String = "",
    val details: String = "",
    val image: String = "",
)
