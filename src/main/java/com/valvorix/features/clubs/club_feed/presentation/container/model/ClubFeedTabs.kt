/*
 * The three tabs of the club feed container; the screen state starts on MAIN.
 */
package com.valvorix.features.clubs.club_feed.presentation.container.model

enum class ClubFeedTabs {
    MAIN,
    NEWS,
    POSTS
}
