/*
 * One feed page: its title, the tab it belongs to, and a function that produces its fragment.
 */
package com.valvorix.features.clubs.club_feed.presentation.container.model

import androidx.fragment.app.Fragment

data class ClubFeedPageUIModel(
    val title: String,
    val fragment: () -> Fragment,
    val tab: ClubFeedTabs,
)
