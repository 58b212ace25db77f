package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Passes this syntax itself to changeMode; its result is this function's result.
 */
internal suspend fun SimpleSyntax<TournamentState, LinkAction>.reloadMatchesSuccessIntent(
    model: TagTournamentMatchesViewModel,
    matches: MatchesData,
) = model.changeMode(this, matches)
