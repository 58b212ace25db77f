/*
 * Handles a failed attempt to add reactions by posting a ban-action side effect through the
 * caller's Orbit context.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The screen state is not changed here; only the side effect is posted.
 */
internal suspend fun ClubFeedMainViewModel.addReactionsToContentFailure(
    context: SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>,
    exception: Throwable,
) = context.postSideEffect(ClubFeedMainIntent.BanAction)
