/*
 * Turns a keyed set of broadcast messages into a single status UI model for the match home screen,
 * or null when there are none. Messages follow the map's order, reversed while the match is live,
 * and the shared message mapper converts the ones kept.
 */
package com.valvorix.features.match.feature_match_home.presentation.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastMessage
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastMapper
import com.valvorix.features.match.feature_match_home.presentation.ui_models.MatchHomeStatusUiModel

class BroadcastWidgetMapper(private val broadcastMessageUIMapper: MatchBroadcastMapper) {

    fun map(
        data: Map<String, MatchBroadcastMessage>?,
        matchState: MatchState?,
        isExpanded: Boolean
    ): MatchHomeStatusUiModel? {
        if (data.isNullOrEmpty()) return null

        // Values are taken in the map's own iteration order.
        val messages = data.values.toList()
        // Example: values [a, b, c] become [c, b, a] for a live match; any other state, including
        // null, keeps [a, b, c].
        val ordered = if (matchState == MatchState.MATCH_LIVE) {
            messages.reversed()
        } else {
            messages
        }
        if (ordered.isEmpty()) return null

        // With isExpanded true, at most the first 10 ordered messages are kept (15 become 10);
        // otherwise every message passes through.
        val finalMessages = if (isExpanded) {
            ordered.take(10)
        } else {
            ordered
        }
        val uiMessages = broadcastMessageUIMapper.mapMessages(finalMessages)
        return MatchHomeStatusUiModel(
            id = BROADCAST_ITEM_ID,
            showFullBroadcastButton = isExpanded,
            messages = uiMessages
        )
    }

    private companion object {
        const val BROADCAST_ITEM_ID = "match_broadcast_widget_item_id"
    }
}
