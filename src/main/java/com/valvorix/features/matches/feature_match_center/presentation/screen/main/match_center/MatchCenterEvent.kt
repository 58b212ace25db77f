/*
 * One-off match-center screen signals: an unread-discussions flag and a user icon string.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center

internal sealed interface MatchCenterEvent {
    data class UserDiscussions(val unreadDiscussions: Boolean) : MatchCenterEvent
    data class ShowUserIcon(val icon: String) : MatchCenterEvent
}
