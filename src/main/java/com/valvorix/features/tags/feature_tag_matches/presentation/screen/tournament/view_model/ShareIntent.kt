package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Отправляет побочный эффект со ссылкой, которой нужно поделиться
 */
internal suspend fun SimpleSyntax<TournamentState, LinkAction>.shareIntent() {
    // Sharing reuses OpenLink with the shareLink from the current state, read at call time.
    postSideEffect(LinkAction.OpenLink(state.shareLink()))
}
