/*
 * Reacts to a permanent-ban failure by posting BanAction, the same side effect the temporary-ban
 * and delete-post handlers post. The error itself is not inspected.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>.handlePermanentBanError(error: Throwable) {
    postSideEffect(ClubFeedMainIntent.BanAction)
}
