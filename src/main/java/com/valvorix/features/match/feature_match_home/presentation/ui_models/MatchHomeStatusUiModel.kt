/*
 * Holds one status list item: an id, whether the full broadcast button shows, and a list of
 * messages, with equals and hashCode covering all three fields.
 */
package com.valvorix.features.match.feature_match_home.presentation.ui_models

import com.valvorix.common.common_models.domain.ListItem

class MatchHomeStatusUiModel(
    override val id: String,
    val showFullBroadcastButton: Boolean,
    val messages: List<*>
) : ListItem(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchHomeStatusUiModel) return false
        if (id != other.id) return false
        if (showFullBroadcastButton != other.showFullBroadcastButton) return false
        // messages is List<*>, so equality relies on each element's own equals; lists match only
        // with the same size and pairwise equal elements in order.
        return messages == other.messages
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + showFullBroadcastButton.hashCode()
        result = 31 * result + messages.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchBroadcastWidgetUIModel(id=$id, showFullBroadcastButton=$showFullBroadcastButton, messages=$messages)"
    }
}
