package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

/**
 * Kotlin resolves this call to a member loadFixtures first, when the view model declares one.
 */
private suspend fun TagTournamentMatchesViewModel.loadFixtures() =
    this.loadFixtures()
