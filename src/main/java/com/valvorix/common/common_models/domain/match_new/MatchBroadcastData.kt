/*
 * Holds a match's state, an optional map of broadcast messages keyed by string, and optional event
 * data. Code that reads it must handle both the map and the event data being null.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastMessage

data class MatchBroadcastData(
    val matchState: MatchState,
    val broadcast: Map<String, MatchBroadcastMessage>?,
    val matchEventsData: MatchEventsData?
)
