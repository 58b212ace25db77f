package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

/**
 * Suspends until the footer banner interactor returns; nothing is cached here.
 */
private suspend fun TagTournamentMatchesViewModel.loadFooterBannerAd() =
    getFooterBannerAdInteractor.invoke()
