/*
 * Assembles the broadcast data for a match: its state, its broadcast messages and, when enough
 * input is present, its timeline events. mapMatchInfo always returns an object. It delegates state
 * and messages to MatchHelperMapper, and events to MatchTimelineEventsMapper through
 * mapMatchEvents.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.core.core_network.fragment.MatchEvents
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.BroadcastFragment
import com.valvorix.core.core_network.type.MatchStatus

class MatchBroadcastMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val matchEventsMapper: MatchTimelineEventsMapper,
) {
    fun mapMatchInfo(
        broadcast: BroadcastFragment?,
        status: MatchStatus?,
        events: MatchEvents?,
        team: MatchTeamsFragment?,
    ): MatchBroadcastData {
        // A null status gives MatchState.UNKNOWN instead of failing, so a result exists even
        // before the match status is known.
        val matchState = status?.let { matchHelperMapper.mapMatchState(status) } ?: MatchState.UNKNOWN
        return MatchBroadcastData(
            matchState = matchState,
            broadcast = matchHelperMapper.mapBroadcastMessages(broadcast),
            matchEventsData = mapMatchEvents(
                data = events,
                matchTeams = team,
                status = status,
            ),
        )
    }

    private fun mapMatchEvents(
        data: MatchEvents?,
        matchTeams: MatchTeamsFragment?,
        status: MatchStatus?,
    ): MatchEventsData? {
        // Events need data, teams and status together. If any is missing, matchEventsData is null,
        // while the state and broadcast are still filled in.
        if (data == null || matchTeams == null || status == null) return null

        // Past the null check, all three inputs are non-null, so the events mapper receives plain
        // values.
        return matchEventsMapper.mapMatchEvents(
            data = data,
            matchTeams = matchTeams,
            status = status,
        )
    }
}
