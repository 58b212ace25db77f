package com.valvorix.features.clubs.club_matches.presentation.screen

/**
 * One-off effects of the club matches screen: share a link, show whether there are unread
 * discussions (the bell icon) and scroll back to the top (NoneEffect).
 */
internal sealed interface ClubMatchesScreenSideEffect {
    class ShareEffect(val link: String) : ClubMatchesScreenSideEffect
    class UnreadDiscussionsEffect(val loading: Boolean) : ClubMatchesScreenSideEffect
    object NoneEffect : ClubMatchesScreenSideEffect
}
