package com.valvorix.features.clubs.club_feed.presentation.news.state

/** One-off effects of the club's football news tab for its fragment. */
sealed class ClubFeedNewsSideEffect {
    data object ScrollToTop : ClubFeedNewsSideEffect()
}
