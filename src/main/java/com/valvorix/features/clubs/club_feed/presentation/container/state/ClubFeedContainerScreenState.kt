/*
 * Immutable UI state for the club feed container: a default instance has MAIN selected, no unread
 * discussions flag and the premium button hidden.
 */
package com.valvorix.features.clubs.club_feed.presentation.container.state

import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedTabs

data class ClubFeedContainerScreenState(
    val unreadDiscussions: Boolean = false,
    val selectedTab: ClubFeedTabs = ClubFeedTabs.MAIN,
    val showPremiumButton: Boolean = false,
)
