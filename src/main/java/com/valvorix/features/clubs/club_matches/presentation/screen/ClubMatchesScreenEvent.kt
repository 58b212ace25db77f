/*
 * Screen events: a change of the loading flag, a request to reload, and a request to open a link.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen

sealed interface ClubMatchesScreenEvent {
    class Loading(val loading: Boolean) : ClubMatchesScreenEvent
    object Reload : ClubMatchesScreenEvent
    class OpenLink(val link: String) : ClubMatchesScreenEvent
}
